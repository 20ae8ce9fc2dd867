/*
 * Activity base that turns measurement messages into on-screen flows. Each onResume installs a new
 * PopActivityHandler as the application's measure handler and a PopMessageHandler as its body
 * handler, so the latest resumed screen receives device data. The handler calls showMeasuringPop
 * for some frames and showUserSelectPop for others; showResultPop builds a BodyInfo for
 * BCResultActivity or, when the member's profile is incomplete, opens AddUserActivity. The static
 * popups and canShowUserPop are shared by every instance, while isShowPop gates display per
 * screen.
 */
package com.ixrolor.enjoyhealth.util.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.record.multisclalerecord.BCResultActivity;
import com.ixrolor.enjoyhealth.user.UserLoginActivity;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.family.adapter.FamilyMemberAdapter;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;
import com.ixrolor.enjoyhealth.user.util.AgeUtil;
import com.ixrolor.enjoyhealth.user.util.NameComparator;
import com.ixrolor.enjoyhealth.user.util.PinyinHelper;
import com.ixrolor.enjoyhealth.util.Config;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;
import com.garberia.util.file.AppConfig;
import com.garberia.util.omeview.MeasureWaveView;
import com.garberia.util.state.RuntimeFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 显示测量中弹窗、选择家庭成员弹窗并跳转到测量结果的Activity基类。
 */
@SuppressLint({ "HandlerLeak", "NewApi" })
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PopActivity extends Activity {

	/** 应用全局上下文 */
	public Config app;

	public Context context;

	public Activity activity;
	/** 测量数据Handler */
	private Handler dataHandler;
	/** 身体数据Handler */
	private Handler popHandler;

	private LayoutInflater inflater;
	/** 圆形波的布局部分 */
	private FrameLayout popContainer;
	/** 测量弹窗的标题文本 */
	private TextView popTitle;
	/** 圆形波自定义View */
	private MeasureWaveView measureView;

	/**
	 * 默认用户
	 */
	BodyStandard family;

	protected int defaultFlag = AppConfig.pictureScale;

	/**
	 * 对话框
	 */
	Dialog dialog;

	protected static int defaultWhich = AppConfig.retentionDays;

	/**
	 * 测量中弹出窗口
	 */
	public PopupWindow measuringPopup = null;
	/** 用户列表弹出框 */
	PopupWindow userPopup = null;
	/** 等待浮出框 */
	private PopupWindow waitPopup = null;
	/** 登录提示框 */
	private PopupWindow loginPopup = null;
	/** 提示框 */
	private PopupWindow tipPopup = null;
	/** 结果弹出框 */
	public static PopupWindow resultPopup = null;
	/** 单位提示框 */
	public static PopupWindow unitPopup = null;
	/** 是否显示POP框 */
	public boolean isShowPop = true;
	/** 用户列表数据 */
	List<BodyStandard> userList;
	/** 是否能显示用户列表 */
	public static boolean canShowUserPop = true;

	public static boolean shownOnce = false;

	/**
	 * 连续收到无效或重复数据的次数
	 */
	public int errorCount = 0;
	/** 用户列表 适配器 */
	private FamilyMemberAdapter userAdapter;
	/** 用户列表 */
	private ListView userListView;
	/** 拼音转换帮助类 */
	private PinyinHelper pinyinHelper;
	/** 用户比较 */
	private NameComparator userComparator;

	/** 显示宽度,高度 */
	private int displayWidth, displayHeight;
	/** 屏幕的宽度 */
	private int screenWidth;

	private List weightValues, rangeValues;

	/**
	 * 身体评估结果
	 */
	private BodyInfo bcResult;

	/**
	 * 为给定的用户列表填充首字母以便进行排序
	 *
	 * @param bodyDetails 用户列表
	 * @return 填充后的列表
	 */
	private List fillInitials(List bodyDetails) {
		// Mutates each member in place and returns the same list. The first letter of the pinyin
		// spelling is upper-cased; a letter A to Z becomes the initial and anything else becomes
		// #, so zhang gives Z. pinyinHelper must be assigned first, which showUserSelectPop does
		// just before calling this.
		for (int ii = 0; ii < bodyDetails.size(); ii++) {
			String initial = pinyinHelper.getSpelling(((BodyStandard) bodyDetails.get(ii))
					.getName()).substring(0, 1).toUpperCase();
			if (initial.matches("[A-Z]")) {
				((BodyStandard) bodyDetails.get(ii)).setInitial(initial.toUpperCase());
			} else {
				((BodyStandard) bodyDetails.get(ii)).setInitial("#");
			}

		}
		return bodyDetails;
	}

	/**
	 * 显示测量中弹窗，其他弹窗显示时不弹出
	 */
	protected final void showMeasuringPop(float num, int testWhich) {
		Log.d("test", "showDatePop::" + isShowPop);
		// Shows only while isShowPop is true and none of the user, wait, login, tip, result or
		// unit popups is visible; otherwise the reading is just logged.
		if (isShowPop
				&& !(userPopup != null && userPopup.isShowing())
				&& !(waitPopup != null && waitPopup
				.isShowing())
				&& !(loginPopup != null && loginPopup
				.isShowing())
				&& !(this.tipPopup != null && this.tipPopup
				.isShowing())
				&& !(resultPopup != null && resultPopup
				.isShowing())
				&& !(unitPopup != null && unitPopup
				.isShowing())) {
			// The popup and its wave view are built once per activity and reused; later calls only
			// re-show the popup if it was dismissed.
			if (measuringPopup == null) {
				View categoryLayout = inflater.inflate(
						2130903124, null);
				measuringPopup = new PopupWindow(categoryLayout,
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
						true);
				// setOutsideTouchable only works on a PopupWindow that has a background drawable,
				// hence the empty BitmapDrawable.
				measuringPopup.setBackgroundDrawable(new BitmapDrawable());
				measuringPopup.setOutsideTouchable(true);
				measuringPopup.showAtLocation((View) findViewById(2131427328),
						Gravity.CENTER, 0, 0);

				popContainer = (FrameLayout) categoryLayout
						.findViewById(2131427684);
				// Integer division sizes the wave area to half the screen width: 1080 / 8 = 135,
				// times 4 gives 540 px; the frame below uses five eighths, 675 px.
				int pop_w = screenWidth / 8 * 4;
				RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
						pop_w, pop_w);
				containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				containerParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				popContainer.setLayoutParams(containerParams);

				RelativeLayout frame = (RelativeLayout) categoryLayout
						.findViewById(2131427683);
				RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
						screenWidth / 8 * 5, screenWidth / 8 * 5);
				frameParams.addRule(RelativeLayout.CENTER_IN_PARENT,
						RelativeLayout.TRUE);
				frame.setLayoutParams(frameParams);

				RelativeLayout btnCancel = (RelativeLayout) categoryLayout
						.findViewById(2131427682);
				popTitle = (TextView) categoryLayout
						.findViewById(2131427685);

				// The wave view keeps the testWhich of the first call; later calls only change the
				// title and the value passed to showValue.
				measureView = new MeasureWaveView(
						context, activity, testWhich);
				popContainer.addView(measureView);

				btnCancel.setOnClickListener(new CancelPopupClickListener(this));
				popContainer.setOnClickListener(new EmptyClickListener(this));
				measuringPopup.setOnDismissListener(new EmptyDismissListener(this));
			} else {
				if (!measuringPopup.isShowing()) {
					measuringPopup.showAtLocation((View) findViewById(2131427328),
							Gravity.CENTER, 0, 0);
				}
			}

			String measuring = "测量中...";
			// Title text per measurement type; any type other than 1, 2, 3 or 255 keeps the
			// literal fallback.
			switch (testWhich) {
			case 1:
				measuring = context.getResources().getString(2131231212);
				break;
			case 2:
				measuring = context.getResources().getString(2131231213);
				break;
			case 3:
				measuring = context.getResources().getString(2131231214);
				break;
			case 255:
				measuring = context.getResources().getString(2131231215);
				break;
			default:
				measuring = "测量中...";
			}
			popTitle.setText(measuring);
			// 类型255按3显示
			int waterCount = 255 == testWhich ? 3 : testWhich;

			measureView.showValue(num, waterCount);
		} else {
			Log.d("test", "这个界面不弹出测量");
		}

	}

	/**
	 * 用默认用户显示测量结果
	 *
	 * @param resistance 阻抗
	 */
	public final void showMeasureResult(int resistance, float weight, int measureType) {

		// Delegates with the activity's family field, which showResultPop dereferences, so it must
		// be non-null here.
		showResultPop(resistance, weight, measureType, this.family);
	}

	/**
	 * 用户信息完整时显示测量结果，否则跳转到完善用户信息界面
	 *
	 * @param resistance 阻抗
	 */
	public final void showResultPop(int resistance, float weight, int type,
			BodyStandard family) {
		Log.d("test", "family.getWaistline()::" + family.getWaistline());
		Log.d("test", "family.getHipline()::" + family.getHipline());
		// The profile counts as complete only with positive waistline and hipline, a birthday that
		// is neither null, empty nor the text null, and a positive stored weight.
		if (family.getWaistline() > 0 && family.getHipline() > 0 && family.getBirthday() != null
				&& !family.getBirthday().equals("") && !family.getBirthday().equals("null")
				&& !(family.getWeight() <= 0) && !(family.getWeight() <= 0)) {
			// These two raw resistance values are replaced by -1 before they reach BodyInfo.
			if (resistance == 61166 || resistance == 6116) {
				resistance = -1;
			}

			// Combines the measured weight and resistance with the member's id, gender, height,
			// girths and an age computed from the birthday by AgeUtil.
			bcResult = new BodyInfo();
			bcResult.setResistance(resistance);

			bcResult.setWeight(weight);
			bcResult.setMemberId(family.getFamilyId());
			bcResult.setGender(family.getGender());
			bcResult.setHeight(family.getHeight());

			bcResult.setWaistline(family.getWaistline());
			bcResult.setHipline(family.getHipline());

			bcResult.setAge(AgeUtil.calculateAge(family.getBirthday()));

			Intent intent = new Intent(context,
					BCResultActivity.class);
			intent.putExtra("PopBCBody", bcResult);
			intent.putExtra("PopBCFamily", family);
			intent.putExtra("Flag", 1);
			startActivity(intent);

			overridePendingTransition(2130968585, 2130968587);

			Log.d("test", "showResultPop");

		} else {
			// Incomplete profiles open AddUserActivity in update mode for this member, carrying
			// resistance, weight and measurement type as extras.
			Intent intent = new Intent(context, AddUserActivity.class);
			intent.putExtra("isAdd", false);
			intent.putExtra("id", family.getFamilyId());
			intent.putExtra("isUpdateUserInfo", true);
			intent.putExtra("resistance", resistance);
			intent.putExtra("num", weight);
			intent.putExtra("whichEQ", type);
			startActivity(intent);
			overridePendingTransition(2130968585, 2130968587);
		}
	}

	/**
	 * 设置是否显示POP框。如果为真，显示，不为显示。
	 * @param show 是/否显示
	 */
	public final void setIsShowPop(boolean show) {
		Log.d("test", "setIsShowPop::设置是否显示POP::" + show);
		this.isShowPop = show;
	}

	/**
	 * 选择用户，未登录时跳转到登录界面.
	 *
	 * @param datas 测量数据
	 * @param which 测量类型
	 */
	public final void showUserSelectPop(final int[] datas, final int which) {
		// PrefsStore treats the user as logged in only when a user name, a client key and a member
		// id other than -1 are all stored.
		if (PrefsStore.isLoggedIn(context)) {
			try {
				Log.e("familyss", "isShowPopUser===" + canShowUserPop);

				if (canShowUserPop) {
					// canShowUserPop is static, so once cleared no PopActivity opens the picker
					// again until PopActivityHandler sets it back to true on a new valid reading;
					// repeated frames therefore open it only once.
					canShowUserPop = false;

					Log.d("test", "dismissPop()");
					// 关闭测量框
					if (measuringPopup != null && measuringPopup.isShowing()) {
						measuringPopup.dismiss();
					}
					// 关闭选择框
					if (userPopup != null && userPopup.isShowing())
						userPopup.dismiss();

					// 关闭等待框
					if (waitPopup != null && waitPopup.isShowing())
						waitPopup.dismiss();

					// 关闭登录框
					if (loginPopup != null && loginPopup.isShowing())
						loginPopup.dismiss();

					// 初始化拼音转换类和用户比较类
					pinyinHelper = PinyinHelper.getInstance();
					userComparator = new NameComparator();

					View categoryLayout = LayoutInflater.from(this).inflate(
							2130903096, null);
					// Sized to the full display size taken in onCreate and focusable, so it
					// receives key and touch input.
					userPopup = new PopupWindow(categoryLayout,
							displayWidth, displayHeight, true);

					//清空用户列表
					if(userList!=null)
					userList.clear();
					if (userAdapter != null) {
						userAdapter = null;
					}
					// 读取用户列表
					userList = new FamilyStore(this).loadAll();
					// 填充首字母
					userList = fillInitials(userList);
					// 进行比较排序
					Collections.sort(userList, userComparator);

					// 用户列表
					userListView = (ListView) categoryLayout
							.findViewById(2131427626);
					// 取消
					ImageButton btnCancel = (ImageButton) categoryLayout
							.findViewById(2131427628);
					// 新建用户
					Button btnSave = (Button) categoryLayout
							.findViewById(2131427627);



					userAdapter = new FamilyMemberAdapter(activity, userList,
							true);

					userListView.setAdapter(userAdapter);
					//显示用户列表
					userPopup.showAtLocation((View) findViewById(2131427328), Gravity.CENTER,
							0, 0);

					btnCancel.setOnClickListener(new DismissMemberListClickListener(this));
					// Both the item listener and the add-user listener are given the raw data
					// array and the measurement type.
					userListView
							.setOnItemClickListener(
									new MemberItemClickListener(this, which,
											datas));
					//新建用户
					btnSave.setOnClickListener(new AddUserClickListener(this,
							datas, which));
				} else {
					Log.d("test", "选择家庭成员已弹出");
				}
			} catch (Exception e) {
				// Any failure is only printed; canShowUserPop stays false, so the picker stays
				// closed until the handler resets the flag.
				e.printStackTrace();
			}
		} else {
			Log.d("test", "未登录，执行登录");

			// When logged out, the login screen is set as target class and opened with the raw
			// data and lastMessageType, which the handler sets to 1 for scale frames and 252 for
			// blood-pressure results.
			app.setTargetClass(UserLoginActivity.class);

			Intent intent = new Intent(context, UserLoginActivity.class);
			intent.putExtra("datas", datas);
			intent.putExtra("whoBleWhat", lastMessageType);
			startActivity(intent);
			overridePendingTransition(2130968582, 2130968576);
		}
	}

	/**
	 * 最后收到的测量消息类型
	 */
	int lastMessageType = -1;

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("test", "PopActivity::onCreate");

		// 不显示标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		WindowManager windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		// Full display size, used later to size the member picker popup.
		displayWidth = windowManager.getDefaultDisplay().getWidth();
		displayHeight = windowManager.getDefaultDisplay().getHeight();

		// Runs on every new instance, as the lists are instance fields: 91 weight strings from 40
		// to 130 and 81 range strings from 50 to 130.
		if (weightValues == null) {
			weightValues = new ArrayList();
			rangeValues = new ArrayList();
			for (int ii = 40; ii <= 130; ii++) {
				weightValues.add(String.valueOf(ii));
			}
			for (int jj = 50; jj <= 130; jj++) {
				rangeValues.add(String.valueOf(jj));
			}
		}

		app = (Config) getApplicationContext();
		context = this;
		activity = this;
		inflater = LayoutInflater.from(this);

		// 获取屏幕宽度
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);

		// screenWidth drives the popup and wave sizes in showMeasuringPop.
		screenWidth = metric.widthPixels;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("test", "PopActivity::onDestroy");
		// 关闭测量框和选择框，不让弹窗留在已销毁的界面上
		if (measuringPopup != null && measuringPopup.isShowing()) {
			measuringPopup.dismiss();
		}
		if (userPopup != null && userPopup.isShowing())
			userPopup.dismiss();
	}

	/**
	 * 计数器计数
	 */
	int pendingCount = 0;

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("test", "PopActivity::onPause");
		// resumeCount is shared by every PopActivity; paired with the increment in onResume it
		// rises by one per resume and falls by one per pause.
		RuntimeFlags.resumeCount--;
		Log.d("test", "workCode::" + RuntimeFlags.resumeCount);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("test", "PopActivity::onRestart");
	}

	@Override
	protected void onResume() {
		Log.d("test", "PopActivity::onResume");
		// Incremented here and decremented in onPause.
		RuntimeFlags.resumeCount++;
		Log.d("test", "workCode::" + RuntimeFlags.resumeCount);
		super.onResume();

		// 消息处理器
		dataHandler = new PopActivityHandler(this);
		app.setMeasureHandler(dataHandler);

		popHandler = new PopMessageHandler(this);
		app.setBodyHandler(popHandler);

		// isShowPop is set false on every resume and stop, so neither showMeasuringPop nor
		// PopActivityHandler shows anything until setIsShowPop(true) is called.
		setIsShowPop(false);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("test", "PopActivity::onStop");
		setIsShowPop(false);
	}

	/**
	 * 临时弹出框
	 */
	protected PopupWindow tempPopup = null;

}
