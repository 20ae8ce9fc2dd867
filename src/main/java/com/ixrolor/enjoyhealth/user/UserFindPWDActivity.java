package com.ixrolor.enjoyhealth.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.myview.ClearEditText;
import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.garberia.util.ThreadUtil;
import com.garberia.util.ViewHelper;
import com.garberia.util.dialog.LoadingManager;
import com.garberia.util.net.NetworkChecker;

/**
 * Password recovery screen: the user enters a phone number or email, a verification code is
 * requested on a background thread, and the results come back as messages to findPwdHandler.
 */
public class UserFindPWDActivity extends MyActivity {
	/* 默认为0 */
	private final int DEFAULT_TYPE = 0;
	/* 密码或验证码的最小长度 */
	private final int MIN_PASSWORD_LENGTH = 6;
	/* 电话找回下标 */
	private final int TYPE_FIND_BY_PHONE = 0x1A;
	/* 邮箱找回下标 */
	private final int TYPE_FIND_BY_EMAIL = 0x1B;

	private final int STATE_COUNTDOWN = 2;
	/* 验证码过期 */
	private final int MSG_TIMEOUT_HINT = 10023;

	/* 获取验证码成功 */
	private final int MSG_GET_CODE_OK = 1007;
	/* 验证码正确 */
	private final int MSG_VERIFY_OK = 10017;
	/* 验证码错误 */
	private final int MSG_VERIFY_FAIL = 10018;
	/* 网络异常 */
	private final int MSG_NETWORK_ERROR = 10019;

	private final int DELAY_MESSAGE_MS = 2000;

	/**
	 * 下一步按钮
	 */
	Button nextButton;
	/**
	 * 手机号和邮箱框
	 */
	ClearEditText accountInput;
	/**
	 * 提示消息
	 */
	TextView messageView;
	/**
	 * 收缩View
	 */
	LinearLayout container;

	/* 本机IP */
	String localIp;
	/** 手机号 */
	String phone;
	String countryCode;
	Handler findPwdHandler;

	/**
	 * 根据输入内容切换下一步按钮的状态
	 */
	static Boolean updateNextButton(UserFindPWDActivity activity, EditText text) {
		Boolean enabled;
		// Only emptiness is checked, so a single character is enough to enable the button.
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

	static void showToast(UserFindPWDActivity activity, int resId) {
		// Toast takes LENGTH_SHORT or LENGTH_LONG, not milliseconds, so 1000 is shown as a short
		// toast.
		Toast.makeText(activity, resId, 1000).show();
	}

	/**
	 * 显示进度框并在后台线程获取验证码
	 */
	static void getVerifyCode(UserFindPWDActivity activity, String account, String ip) {
		try {
			LoadingManager.showLoading(activity, R.string.verify_code_loading);
			ThreadUtil.startThread(new SendForgotPwdCodeTask(activity, account, ip));
		} catch (Exception e) {
			e.printStackTrace();
			// If showing the dialog or starting the thread throws, message 1 is sent to findPwdHandler
			// instead of a task result.
			MessageSender.sendNetworkError(1, activity.findPwdHandler);
		}
	}

	static void applyAnimType(UserFindPWDActivity activity) {
		activity.animType = 1;
	}

	@Override
	protected final void readAnimExtra() {
		super.readAnimExtra();
		// The country code is always "86" here; it is never read from the intent.
		countryCode = "86";
	}

	public final void sendMessage(int what, Object obj) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		// findPwdHandler is only created at the end of onCreate, so this must not be called before
		// onCreate returns.
		findPwdHandler.sendMessage(message);

	}

	@Override
	protected final void initViews() {
		super.initViews();
		container = (LinearLayout) findViewById(R.id.userfindpwd_container);
		accountInput = (ClearEditText) findViewById(R.id.userfindpwd_phone_input);
		messageView = (TextView) findViewById(R.id.userfindpwd_tips);
		nextButton = (Button) findViewById(R.id.userfindpwd_next_button);
		nextButton.setEnabled(false);
		accountInput.setFocusable(true);
		accountInput.requestFocus();
		boolean focus = accountInput.isFocused();
		ClearEditText editText = accountInput;
		Handler handler = new Handler();
		// Opens the keyboard one second later, using the focus state captured just above.
		handler.postDelayed(new SoftInputToggleTask(this, editText, focus), 1000);

		nextButton.setTextColor(getResources().getColor(R.color.unclickable));
		nextButton.setOnClickListener(new UserFindPWDNextListener(this));
		accountInput.addTextChangedListener(new UserFindPWDTextWatcher(this));
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userfindpwd);

		ViewHelper.showTextResource(activity, R.string.registeruser_findpassword);

		ImageButton ibReturn = ViewHelper.showImageButton(activity, R.drawable.title_close);
		ibReturn.setOnClickListener(new FindPwdBackListener(this));

		if (NetworkChecker.isNetworkAvailable(this)) {
			// The IP lookup runs only when a network is available.
			ThreadUtil.startThread(new CurrentIpTask(this));
		}

		readAnimExtra();
		initViews();
		// findPwdHandler is created last, so anything that posts to it must run after onCreate.
		findPwdHandler = new FindPwdHandler(this);
	}
}
