/*
 * Lists the countries and regions from the regions.xml asset, grouped by pinyin initial with a
 * letter side bar. onCreate parses the XML into regions, readAnimExtra copies their names into
 * regionNames, and initViews wraps each name in a ContactItem with a sort key, sorts them with
 * PinyinComparator and binds them through ContactAdapter. Each step reads the field set by the
 * step before it, so the order in onCreate must be kept.
 */
package com.ixrolor.enjoyhealth.user;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.myview.ContactAdapter;
import com.ixrolor.enjoyhealth.user.myview.SideBar;
import com.ixrolor.enjoyhealth.user.util.ContactItem;
import com.ixrolor.enjoyhealth.user.util.PinyinComparator;
import com.ixrolor.enjoyhealth.user.util.PinyinHelper;
import com.ixrolor.enjoyhealth.user.util.Region;
import com.ixrolor.enjoyhealth.user.util.RegionXmlParser;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.garberia.util.ViewHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserRegionActivity extends MyActivity {
	/**
	 * 用户选择国家和地区List
	 */
	ListView listView;
	private RegionXmlParser regionParser;
	private List regions = null;
	/** 国家和地区数组 **/
	private String[] regionNames;
	private List sortedRegions;
	ContactAdapter adapter;
	/** 拼音工具类 . */
	private PinyinHelper pinyinUtil;
	private PinyinComparator pinyinComparator;
	/** 右边的字母栏 */
	private SideBar sideBar;
	/** 字母提示View */
	private TextView letterHint;

	@Override
	protected final void readAnimExtra() {
		super.readAnimExtra();
		// Relies on regions being parsed in onCreate; names keep the XML order here and are sorted
		// only in initViews.
		int size = regions.size();
		String[] result = new String[size];
		for (int i = 0; i < size; i++) {
			result[i] = ((Region) regions.get(i)).getName();
		}
		regionNames = result;

	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.preferences_region_list);

		sideBar = (SideBar) findViewById(R.id.common_sidebar_view);
		letterHint = (TextView) findViewById(R.id.common_sidebar_dialog);
		pinyinUtil = PinyinHelper.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar.setTextView(letterHint);
		sideBar.setOnLetterChangedListener(new SectionSelectListener(this));
		listView.setOnItemClickListener(new RegionItemClickListener(this));
		// 传入数据并排序
		String[] askb = regionNames;
		List<ContactItem> list = new ArrayList<ContactItem>();
		for (int i = 0; i < askb.length; i++) {
			ContactItem contactItem = new ContactItem();
			contactItem.setName(askb[i]);
			String hanyu = pinyinUtil.getSpelling(askb[i]);
			// The sort key is the uppercased first letter of the pinyin, so a name whose pinyin
			// starts with "zh" gets "Z" and anything else gets "#". getSpelling must return at least
			// one character.
			String pinyin = hanyu.substring(0, 1).toUpperCase();

			// A first character outside A to Z, such as a digit, puts the item under "#".
			if (pinyin.matches("[A-Z]")) {
				contactItem.setSortKey(pinyin.toUpperCase());
			} else {
				contactItem.setSortKey("#");
			}
			list.add(contactItem);
		}
		sortedRegions = list;
		// Sorts in place, and the adapter gets this sorted list, so list positions follow pinyin
		// order rather than XML order.
		Collections.sort(sortedRegions, pinyinComparator);
		adapter = new ContactAdapter(this, sortedRegions);
		listView.setAdapter(adapter);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen takes no typing, so the keyboard stays hidden.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.common_region);

		ViewHelper.showTextResource(activity, R.string.preferences_region_name);

		ImageButton ibReturn = ViewHelper.showImageButton(activity,
				R.drawable.title_close);
		ibReturn.setOnClickListener(new RegionCloseListener(this));

		try {

			InputStream xml = getAssets().open("regions.xml");
			regionParser = new RegionXmlParser();
			regions = RegionXmlParser.parseRegions(xml);
		} catch (Exception e) {

		}

		// Parsing, then readAnimExtra, then initViews.
		readAnimExtra();
		initViews();

	}

}
