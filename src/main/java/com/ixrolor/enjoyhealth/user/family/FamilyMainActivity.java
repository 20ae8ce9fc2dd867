/*
 * Shows the family member list, reloaded from the local database on every resume, sorted by pinyin
 * initial and indexed by a letter side bar. ItemClickListener treats taps in one of three modes:
 * choosing a family member, managing members, or picking one for a target screen. A logged-in user
 * starts a server sync whose results reach messageHandler, which refreshes the list. Package
 * fields are shared state that the listener classes read and write directly.
 */
package com.ixrolor.enjoyhealth.user.family;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.family.adapter.FamilyMemberAdapter;
import com.ixrolor.enjoyhealth.user.myview.SideBar;
import com.garberia.util.net.NetworkChecker;
import com.ixrolor.enjoyhealth.user.util.MyListView;
import com.ixrolor.enjoyhealth.user.util.NameComparator;
import com.ixrolor.enjoyhealth.user.util.PinyinHelper;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.ixrolor.enjoyhealth.util.sync.DataLoader;
import com.garberia.util.ThreadUtil;
import com.garberia.util.ViewHelper;
import com.garberia.util.entity.body.BodyStandard;

import java.util.Collections;
import java.util.List;

public class FamilyMainActivity extends MyActivity {
	private PinyinHelper pinyinHelper;
	private NameComparator pinyinComparator;
	private SideBar sideBar;
	private TextView letterOverlay; 
	
	FamilyStore memberStore;
	/**
	 * Raw list of BodyStandard, replaced by each refreshList; listeners index it with list
	 * position minus one.
	 */
	List members;
	Handler messageHandler;
	/**
	 * Index into members of the long-pressed row, read by ConfirmDeleteListener.
	 */
	int selectedIndex;
	boolean isFamilyManager;
	BodyStandard selectedMember;
	private View contentView;
	private View emptyView;
	private boolean noUsers = true;
	/**
	 * These static flags outlive the activity, so onCreate resets both before readAnimExtra reads
	 * the intent.
	 */
	public static boolean longPressAllowed = false;
	public static boolean isChoosingFamily = false;
	int deleteId = 0;
	MyListView myList = null;
	FamilyMemberAdapter adapter;
	boolean needsRefresh = false;
	/**
	 * One slot for whichever dialog is open; ItemClickListener ignores taps while it shows.
	 */
	Dialog memberDialog;
	private boolean hasDefaultMember = false;
	boolean showUpdateTip = false;
	
	@Override
	protected final void readAnimExtra() {
		super.readAnimExtra();
		if (getIntent().hasExtra("chosefamily")) {
			isChoosingFamily = true;
		}
		hasDefaultMember = PrefsStore.isLoggedIn(context) ;
		if (hasDefaultMember) {
			// 从服务器同步用户信息
			if (NetworkChecker.isNetworkAvailable(activity)) {
				DataLoader.loadFamilies(activity, messageHandler);
			} else {
				Toast.makeText(activity, R.string.wrong_network, 800).show();
			}
		}

		isFamilyManager = getIntent().getBooleanExtra("isFamilyManager", false);
		if (isFamilyManager) {
			animType = 2;
		}
		if (animType == -1) {
			animType = 3;
		}
		
		pinyinHelper = PinyinHelper.getInstance();
		pinyinComparator = new NameComparator();
	}
	
	/**
	 * Starts AvatarLoadTask on a background thread with the given member list.
	 */
	protected final void fillInitials(List entries){
		ThreadUtil.startThread(new AvatarLoadTask(this, entries));
	}
	
	@Override
	protected final void initViews() {
		myList = (MyListView) findViewById(R.id.listview);
		sideBar = (SideBar) findViewById(R.id.sideBar);
		myList.setVisibility(View.VISIBLE);
		letterOverlay = (TextView) findViewById(R.id.letter_overlay);
		myList.setRefreshListener(new ListRefreshListener(this));
		sideBar.setTextView(letterOverlay);
		//设置右侧[A-Z]快速导航栏触摸监听
		sideBar.setOnLetterChangedListener(new LetterChangeListener(this));
		super.initViews();
	}	

	/**
	 * Reloads through a new FamilyStore, gives each member an initial, sorts, and swaps in a new
	 * adapter; with no rows it only switches to the empty view.
	 */
	protected final void refreshList() {
		members = null;
		// read from sqlite database
		members = new FamilyStore(this).loadAll();
		if (members != null && members.size() != 0) {
			List<BodyStandard> sortMembers=members;
			for (int i = 0; i < sortMembers.size(); i++) {
				String pinyin = pinyinHelper.getSpelling(sortMembers.get(i).getName());
				// The initial is the first letter of the pinyin spelling, upper-cased: a spelling
				// starting with "li" gives "L", one starting with a digit or symbol gives "#".
				String sortLetters = pinyin.substring(0, 1).toUpperCase();
				if (sortLetters.matches("[A-Z]") ) {
					sortMembers.get(i).setInitial(sortLetters.toUpperCase());
				} else {
					sortMembers.get(i).setInitial("#");
				}
			}
			members=sortMembers;
			Collections.sort(members, pinyinComparator);
			app.setUserList(members);
			noUsers = false;
			myList.setAdapter((BaseAdapter) null);
			adapter = new FamilyMemberAdapter(this, members, false);
			myList.setAdapter(adapter);
		} else {
			noUsers = true;
		}
		if (members != null && members.size() != 0) {
			fillInitials(members);

		}	
		// The delete long press is attached only in manager mode or when longPressAllowed is set.
		if (isFamilyManager | longPressAllowed) {
			myList.setOnItemLongClickListener(new ItemLongClickListener(this));
		}
		myList.setOnItemClickListener(new ItemClickListener(this));
		contentView = findViewById(R.id.content);
		emptyView = findViewById(R.id.emptyview);
		System.out.println("isUserNull=" + noUsers);
		
		if (noUsers) {
			contentView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			contentView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.family);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		longPressAllowed = false;
		isChoosingFamily = false;

		// 综合处理
		messageHandler = new MessageHandler(this);
		// Sync and avatar results come back through messageHandler.
		app.setMessageHandler(messageHandler);
		// Runs after messageHandler is created, since a sync started here reports through it.
		readAnimExtra();
		ViewHelper.showTextResource(this, R.string.main_member_text);
		if(isChoosingFamily){
			ViewHelper.showTextResource(this, R.string.familymanager);
		}
		
		//设置添加用户监听器
		ViewHelper.showSecondImageButton(this, R.drawable.add)
			.setOnClickListener(new AddUserClickListener(this));
		//设置返回监听器
		ViewHelper.showImageButton(this, R.drawable.back).setOnClickListener(new FinishClickListener(this));
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here shows rows added or edited in AddUserActivity once this screen returns.
		refreshList();
	}

	 

}
