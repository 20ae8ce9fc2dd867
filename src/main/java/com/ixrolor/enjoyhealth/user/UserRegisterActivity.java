/*
 * Runs phone registration. onCreate sets the default region (mainland China, code 86), starts an
 * IP lookup when a network is available, binds the views in initViews and creates registerHandler
 * last. The region row gets RegionOpenListener; onActivityResult handles resultCode 20 by looking
 * the chosen name up in regions.xml and updating regionCode, countryCode and the shown "+code"
 * label. showConfirmDialog shows the number with its code and puts RegisterDialogConfirmListener
 * on OK, and getVerifyCode requests a code on a background thread whose results come back through
 * registerHandler.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.myview.ClearEditText;
import com.ixrolor.enjoyhealth.user.util.Region;
import com.ixrolor.enjoyhealth.user.util.RegionXmlParser;
import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.garberia.util.ThreadUtil;
import com.garberia.util.ViewHelper;
import com.garberia.util.constant.Constants;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.LoadingManager;
import com.garberia.util.net.NetworkChecker;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Pattern;

public class UserRegisterActivity extends MyActivity {
	/**
	 * 类型：无
	 */
	private final int TYPE_NONE = 0;
	/**
	 * 类型：电话
	 */
	private final int TYPE_PHONE = 1;
	/**
	 * 密码最短长度
	 */
	private final int MIN_PASSWORD_LENGTH = 6;
	/** 启动窗口请求code:A */
	private final int REQUEST_CODE_A = 0x1A;
	/** 启动窗口请求code:B */
	private final int REQUEST_CODE_B = 0x1B;
	private final int MSG_VERIFY_FAIL = 1007;
	/** 获取验证码成功 */
	private final int MSG_GET_CODE_OK = 10017;
	/** 验证码正确 */
	private final int MSG_VERIFY_OK = 10018;
	/** 网络异常 */
	private final int MSG_NETWORK_ERROR = 10019;
	private final int MSG_TIMEOUT = 2000;

	/* 注册输入的手机号 */
	String phone;

	/**
	 * 手机号
	 */
	ClearEditText phoneInput;
	/**
	 * 下一步
	 */
	Button nextButton;

	/**
	 * 国家或地区布局
	 */
	private LinearLayout regionLayout;

	/**
	 * 所选国家和地区名,默认中文
	 */
	private String region;

	/** 国家区号,默认86 */
	String countryCode, regionCode, localIp;
	// 选择国家和地区的TextView
	private TextView regionText;

	private RegionXmlParser regionParser;
	/** 国家和地区数组 **/
	private List regionList = null;

	Handler registerHandler;

	/**
	 * 根据输入内容切换下一步按钮的状态
	 */
	static Boolean updateNextButton(UserRegisterActivity activity, EditText text) {
		// Returns the state it applies: true only when the phone field holds at least one
		// character.
		Boolean enabled;
		if (text.getText().toString().length() > 0) {
			activity.nextButton.setEnabled(true);
			activity.nextButton.setTextColor(activity.getResources().getColor(R.color.clickable));
			enabled = true;
		} else {
			activity.nextButton.setEnabled(false);
			activity.nextButton.setTextColor(activity.getResources().getColor(R.color.unclickable));
			enabled = false;
		}
		return enabled;
	}

	static void showToast(UserRegisterActivity activity, int resId) {
		Toast.makeText(activity, resId, 1000).show();
	}

	/**
	 * 显示进度框并在后台线程获取验证码
	 */
	static void getVerifyCode(UserRegisterActivity activity, String phone, String ip) {
		Log.v("UserRegisterActivity::getVerifyCode", "getVerifyCode\u88ab\u8c03\u7528\uff01");
		try {
			LoadingManager.showLoading(activity, R.string.verify_code_loading);
			ThreadUtil.startThread(new SendVerifyCodeTask(activity, phone, ip));
		} catch (Exception e) {
			e.printStackTrace();
			// If starting the code request fails, message 1 is sent to registerHandler.
			MessageSender.sendNetworkError(1, activity.registerHandler);
		}
	}

	/**
	 * 判断输入是否合法
	 */
	public static boolean matchesPattern(String text, String pattern) {
		// Compiles the pattern on each call and requires the whole text to match: ("138", "\\d+")
		// gives true, ("a138", "\\d+") gives false.
		return Pattern.compile(pattern).matcher(text).matches();
	}

	static void applyAnimType(UserRegisterActivity activity) {
		activity.animType = 1;
	}

	@Override
	protected final void readAnimExtra() {
		super.readAnimExtra();
		// These defaults are what regionText shows first, as "中国大陆  +86".
		region = "中国大陆";
		countryCode = "86";
		regionCode = Constants.REGION_CHINA;
	}

	private void initHandler() {
		// Each call builds a new RegisterHandler for this activity and replaces the previous
		// reference.
		registerHandler = new RegisterHandler(this);
	}

	public final void sendMessage(int what, Object obj) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		// registerHandler is null until initHandler runs, which happens after initViews in onCreate.
		registerHandler.sendMessage(message);

	}

	public final void showConfirmDialog(Context context, String code,
			String phoneNumber, String ip) {
		DialogBuilder dialogBuilder = new DialogBuilder(context);
		dialogBuilder.create();
		dialogBuilder.setTitle(R.string.verification);
		String msg = context.getResources().getString(
				R.string.verification_confirm);
		// With code "86" and number "1234567" the subtitle is the confirm text, a newline, then
		// "+86  1234567".
		dialogBuilder.setSubtitle(msg + "\n" + "+" + code + "  " + phoneNumber);
		dialogBuilder.setPositiveButton(R.string.common_ok,
				new RegisterDialogConfirmListener(this,
						phoneNumber, ip));
		dialogBuilder.setNegativeButton(R.string.common_cancel,
				new DialogDismissListener(this));
		dialogBuilder.show();
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// 电话号码
		phoneInput = (ClearEditText) findViewById(R.id.register_phone_input);
		// 下一步按钮
		nextButton = (Button) findViewById(R.id.register_next_button);
		// 国家
		regionLayout = (LinearLayout) findViewById(R.id.register_region_layout);
		// 国家和地区
		regionText = (TextView) findViewById(R.id.register_region_text);

		// Uses two spaces before "+", while onActivityResult writes one, so the label's spacing
		// changes after a region is picked.
		regionText.setText(region + "  +" + countryCode);

		phoneInput.setFocusable(true);
		phoneInput.requestFocus();
		boolean focus = phoneInput.isFocused();
		ClearEditText editText = phoneInput;
		// 延迟弹出软键盘
		Handler handler = new Handler();
		// Focus is read before the delay; ShowKeyboardTask runs one second later on this thread's
		// looper.
		handler.postDelayed(new ShowKeyboardTask(this, editText, focus), 1000);
		// Disabled until RegisterInputWatcher sees text.
		nextButton.setEnabled(false);
		nextButton.setTextColor(getResources().getColor(R.color.unclickable));
		nextButton.setOnClickListener(new RegisterSubmitListener(this));
		phoneInput.addTextChangedListener(new RegisterInputWatcher(this));
		// 选择国家
		regionLayout.setOnClickListener(new RegionOpenListener(this));
		TextView alltext = (TextView) findViewById(R.id.register_textview);
		// setFlags replaces every paint flag with the underline flag alone, which is why
		// anti-aliasing is turned back on in the next line.
		alltext.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		alltext.getPaint().setAntiAlias(true);// 抗锯齿
		alltext.setText(Html.fromHtml("<u>" + getString(R.string.agreement)
				+ "</u>"));
		alltext.setOnClickListener(new AgreementOpenListener(this));
		EditText editText2 = phoneInput;
		editText2.setOnFocusChangeListener(new HintColorFocusListener(this,
				editText2));
	}

	public final void sendTimeoutMessage() {
		Message msg = new Message();
		msg.what = MSG_TIMEOUT;
		// Sends MSG_TIMEOUT (2000) to registerHandler with no payload.
		registerHandler.sendMessage(msg);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each result replaces registerHandler with a new handler and parses regions.xml again. Parse
		// errors are swallowed.
		initHandler();
		// 初始化国家
		try {
			InputStream xml = getAssets().open("regions.xml");
			regionParser = new RegionXmlParser();
			regionList = RegionXmlParser.parseRegions(xml);
		} catch (Exception e) {

		}
		// Restarts the IP lookup after every returned result, whatever its code.
		checkLogin();
		switch (resultCode) {
		// Result code 20 carries the picked name under "Region" in a bundle stored as the "Key"
		// extra; any other code only reruns the setup above.
		case 20:
			Bundle bundle = data.getBundleExtra("Key");
			region = bundle.getString("Region");
			String t = region;
			// The loop does not stop at a match, so with repeated names the last match wins; with
			// no match, regionCode and countryCode keep their old values while region takes the
			// new name.
			for (int i = 0; i <= regionList.size() - 1; i++) {
				if (t.equals(((Region) regionList.get(i)).getName())) {
					regionCode = ((Region) regionList.get(i)).getRegex();
					countryCode = ((Region) regionList.get(i)).getCode();
				}
			}
			// A region "X" with code "852" is shown as "X +852".
			regionText.setText(new StringBuilder(String.valueOf(region))
					.append(" +").append(countryCode).toString());
			break;
		default:
			break;
		}
	}

	/**
	 * Starts RegisterIpFetchTask on a background thread when a network is available and does
	 * nothing otherwise; called from onCreate and after every activity result.
	 */
	private void checkLogin() {
		if (NetworkChecker
				.isNetworkAvailable(this)) {
			ThreadUtil.startThread(new RegisterIpFetchTask(this));
		}
	}

	@Override
	public void onBackPressed() {
		// After the default back handling, the login screen is started with isloadpage true, so it
		// shows without a close button, and the transition is set before finish.
		super.onBackPressed();
		Intent intent = new Intent(activity, UserLoginActivity.class);
		intent.putExtra("isloadpage", true);
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_bottom_out);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userregister);

		// Sets region, countryCode and regionCode, which initViews reads to fill regionText, so it
		// must come first.
		readAnimExtra();

		checkLogin();

		ViewHelper.showTextResource(activity, R.string.login_register_button);

		ImageButton ibReturn = ViewHelper.showImageButton(activity,
				R.drawable.title_close);
		ibReturn.setOnClickListener(new RegisterLoginListener(this));

		initViews();

		// The handler is created after the views, so nothing may send to registerHandler during
		// initViews.
		initHandler();
		// The keyboard is hidden as the window opens; the delayed ShowKeyboardTask from initViews
		// runs after this.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pop display is turned off on every resume.
		setIsShowPop(false);
		MobclickAgent.onResume(this);
	}

}
