/*
 * Shows one body-composition result for a family member: a header with avatar, name, a
 * gender-based status, age and height, and a list fed by BodyResultAdapter. onCreate runs
 * readAnimExtra, initListeners, initViews and initData in that order. readAnimExtra fills bodyInfo
 * and bodyStandard according to the Flag extra, and every later step reads them. From this page
 * the user can save the record, go back, open a detail screen for a list row, or open
 * PrintWebActivity with the result encoded as a query string and as JSON.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.ixrolor.enjoyhealth.record.multisclalerecord.result.ResultInfoActivity;
import com.ixrolor.enjoyhealth.user.util.AgeUtil;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.ixrolor.enjoyhealth.util.photo.FileUtil;
import com.ixrolor.enjoyhealth.util.photo.ImageDownloader;
import com.garberia.util.ViewHelper;
import com.garberia.util.calculate.BodyReport;
import com.garberia.util.calculate.ReferenceRangeCalculator;
import com.garberia.util.entity.body.BodyCalcData;
import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;
import com.garberia.util.file.ThumbnailLoader;
import com.garberia.util.result.adapter.BodyResultAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class BCResultActivity extends MyActivity implements
		OnClickListener, OnItemClickListener {

	public ImageView avatarView;

	// 姓名
	public TextView nameView;

	public TextView genderView;

	public TextView ageView;

	public TextView heightView;

	public ListView listView;

	/**
	 * The measured record on display, set only in readAnimExtra: from PopBCBody when Flag is 1,
	 * from ListBodyDB when Flag is 2.
	 */
	private BodyInfo bodyInfo;

	private BodyResultAdapter bodyResultAdapter;

	/**
	 * The person the record belongs to: the PopBCFamily extra when Flag is 1, the application's
	 * current family when Flag is 2.
	 */
	private BodyStandard bodyStandard;

	/**
	 * Set in initData only when flag is not 1, from getCalcResult for the member's family id.
	 */
	BodyCalcData latestCalcData;

	private Button button_back;

	private Button button_save;

	private Button button_print;

	public TextView emptyView;

	/**
	 * Record serialised to JSON for the print page: the same object as bodyInfo when flag is 1,
	 * otherwise what findByFamily returns for the family id.
	 */
	BodyInfo latestBodyinfo;

	/**
	 * Launch mode from the Flag extra, 0 when absent; it decides the data source, which buttons
	 * show, whether the print intent carries familyID and whether analytics calls run.
	 */
	private int flag = 0;

	@Override
	protected final void readAnimExtra() {
		super.readAnimExtra();
		Intent intent = getIntent();
		if (intent != null) {
			flag = intent.getIntExtra("Flag", 0);
			// Any Flag other than 1 or 2 leaves bodyInfo and bodyStandard null.
			switch (flag) {
			case 1: {
				this.bodyStandard = (BodyStandard) intent
						.getSerializableExtra("PopBCFamily");
				this.bodyInfo = (BodyInfo) intent
						.getSerializableExtra("PopBCBody");
				break;
			}
			case 2: {
				this.bodyStandard = app.getFamily();
				this.bodyInfo = (BodyInfo) intent
						.getSerializableExtra("ListBodyDB");
			}
				break;
			default:
				break;
			}
		}

		// 初始化组件
		this.bodyResultAdapter = new BodyResultAdapter(activity,bodyInfo,bodyStandard);
		
	}

	@Override
	protected final void initViews() {
		super.initViews();
		this.avatarView = (ImageView) findViewById(R.id.bcResultAvatarImageView);
		this.nameView = ((TextView) findViewById(R.id.bcResultNameTextView));
		this.genderView = ((TextView) findViewById(R.id.bodyResultDateTextView));
		this.ageView = ((TextView) findViewById(R.id.bcResultBMITextView));
		this.heightView = ((TextView) findViewById(R.id.bodyResultWeightTextView));
		this.listView = ((ListView) findViewById(R.id.bcResultListView));// 结果列表
		this.button_back = ((Button) findViewById(R.id.bodyResultBackButton));// 后退按钮
		this.button_save = ((Button) findViewById(R.id.bodyResultSaveButton));// 保存按钮
		this.button_print = ((Button) findViewById(R.id.bodyResultPrintButton));// 打印按钮
		this.emptyView = ((TextView) findViewById(R.id.bodyresultEmptyView));// 空视图
		// Printing needs a measured impedance: a value of zero or below shows the empty view,
		// gives the print button a different background and disables it.
		int impedance = bodyInfo.getImpedance();
		if (impedance<=0) {
			this.emptyView.setVisibility(View.VISIBLE);
			button_print.setBackgroundResource(R.drawable.button_shape_setn);
			button_print.setEnabled(false);
		}else {
			emptyView.setVisibility(View.GONE);
			button_print.setEnabled(true);
		}
		// Only the list route (Flag 2) keeps the layout's own visibility for save and back; every
		// other route shows save and hides back.
		if (flag != 2) {
			button_save.setVisibility(View.VISIBLE);
			button_back.setVisibility(View.GONE);
		}

		this.button_save.setOnClickListener(this);
		this.button_back.setOnClickListener(this);
		this.button_print.setOnClickListener(this);
		// The adapter was built in readAnimExtra, which onCreate calls before this method.
		this.listView.setAdapter(this.bodyResultAdapter);
		this.listView.setOnItemClickListener(this);
	}

	@Override
	protected final void initData() {
		super.initData();
		// A null or empty avatar uses the default image. Otherwise the file name is
		// ImageDownloader.getFileName(avatar) inside FileUtil.userDirectory.
		if (this.bodyStandard.getAvatar() == null
				|| this.bodyStandard.getAvatar().length() == 0) {
			this.avatarView
					.setBackgroundResource(R.drawable.default_avatar_male);
		} else {
			File avatarFile = new File(FileUtil.userDirectory,
					ImageDownloader.getFileName(this.bodyStandard.getAvatar()));
			ThumbnailLoader.loadThumbnail(activity, avatarFile, this.avatarView);
		}

		this.nameView.setText(this.bodyStandard.getName());
		// ageView shows the age computed from the birthday, followed by the body_default_bmi
		// string.
		this.ageView.setText(AgeUtil.calculateAge(bodyStandard.getBirthday())
				+ activity.getString(R.string.body_default_bmi));

		// heightView shows the height, followed by the body_default_energy string.
		this.heightView.setText(bodyStandard.getHeight()
				+ activity.getResources().getString(R.string.body_default_energy));
		// genderView gets result_status_health when gender is 0 and result_status_unhealthy for
		// any other value.
		String genderText = activity.getResources().getString(R.string.result_status_unhealthy);
		if (this.bodyStandard.getGender() == 0) {
			genderText = activity.getResources().getString(R.string.result_status_health);
		} 
		this.genderView.setText(genderText);

		BodyRecordStore bodyRecordStore = new BodyRecordStore(context);

		if (bodyStandard == null) {
			float[][] defaltRangeDatas = new float[10][2];
			defaltRangeDatas[0] = new float[] { 1, 180 };
			defaltRangeDatas[1] = new float[] { 1, 180 };
			defaltRangeDatas[2] = new float[] { 1, 180 };
		} else {
			// Flag 1 is a fresh measurement, so the print JSON uses bodyInfo directly; the other
			// routes look up the family's stored record and calculated data.
			if (flag == 1) {
				latestBodyinfo = bodyInfo;
			} else {
				ReferenceRangeCalculator
						.calculateReorderedRanges(bodyStandard);

				BodyCalcData bodyCalcData = bodyRecordStore
						.getCalcResult(bodyStandard.getFamilyId());
				latestBodyinfo = bodyRecordStore
						.findByFamily(bodyStandard.getFamilyId());
				latestCalcData = bodyCalcData;
			}

		}
	}
	

	@Override
	protected final void initListeners() {
		super.initListeners();
		// Sets the title bar text and makes its back image button finish this activity.
		ViewHelper.showTextResource(this, R.string.body_rename_default_name);
		ViewHelper.showImageButton(this, R.drawable.home_back_selector)
				.setOnClickListener(new BCResultFinishListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Save stores bodyInfo, sends record message 2 through the application object, then closes
		// the page.
		case R.id.bodyResultSaveButton: {
			new BodyRecordStore(activity).saveRecord(this.bodyInfo);
			app.sendRecordMessage(2);
			finish();
			return;
		}
		case R.id.bodyResultBackButton: {
			this.finish();
			return;
		}
		case R.id.bodyResultPrintButton: {
			Intent intent = new Intent(this, PrintWebActivity.class);
			// The query string is built from bodyInfo while the JSON uses latestBodyinfo; with
			// flag 1 both are the same record.
			String urlString = BodyReport.toQueryString(context, bodyStandard, bodyInfo);
			String objectJsonString = BodyReport.toJson(context, bodyStandard, latestBodyinfo);
			
			// PrintWebActivity reads familyID only when flag is 1, which matches when it is added
			// here.
			intent.putExtra("flag", flag);
			if (flag == 1) {
				intent.putExtra("familyID", bodyStandard.getFamilyId());
			}
			intent.putExtra("urlString", urlString);
			intent.putExtra("objectJsonString", objectJsonString);
			startActivity(intent);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			return;
		}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bc_result_layout);
		// Order matters: readAnimExtra supplies bodyInfo and the adapter to initViews, and
		// bodyStandard to initData.
		this.readAnimExtra();
		this.initListeners();
		this.initViews();
		this.initData();
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// Row position 17 opens nothing; every other row opens ResultInfoActivity with its
		// position.
		if (position == 17) {
			return;
		}
		Intent intent = new Intent(activity, ResultInfoActivity.class);
		intent.putExtra("position", position);
		activity.startActivity(intent);
		// When the local class name equals first.FirstMianActivity, the transition is applied
		// through getParent(); otherwise it is applied to the activity itself.
		if (activity.getLocalClassName()
				.equals("first.FirstMianActivity")) {
			activity.getParent().overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_left_out);
		} else {
			activity.overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_left_out);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics run only for Flag 1 launches, and onResume uses the same test, so the pause
		// and resume calls stay paired.
		if (flag == 1) {
			Log.e("flags", "onPause进入友盟");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (flag == 1) {
			Log.e("flags", "onResume进入友盟");
			MobclickAgent.onResume(this);// 统计时长
			MobclickAgent.onEvent(context, "pop_BCResult");// 事件
		}
	}
}
