/*
 * Drives the verification-code screen: it reads the flag, phone and country code from the intent,
 * shows them as the title, starts a countdown, and wires the code field and buttons. Requests run
 * on worker threads through the runnables it starts, and a loading dialog is shown for check
 * requests. Workers report back through sendHandlerMessage to verifyHandler, which onCreate builds
 * last. Flag 1 marks the find-password flow and other values the register flow, which here changes
 * only what back does.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.myview.ClearEditText;
import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.garberia.util.ThreadUtil;
import com.garberia.util.ViewHelper;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.LoadingManager;
import com.garberia.util.net.NetworkChecker;

public class UserVerifyActivity extends MyActivity {

	private final int TYPE_NONE = 0;
	private final int TYPE_PHONE = 1;
	private final int TYPE_OTHER = 2;

	private final int CODE_6 = 6;
	private final int CODE_25 = 25;
	private final int CODE_31 = 31;
	private final int CODE_10017 = 10017;
	private final int CODE_10020 = 10020;
	private final int CODE_10021 = 10021;
	private final int CODE_10023 = 10023;

	private final int TIMEOUT_MS = 2000;

	/** 国家代码及手机号 */
	private TextView titleView;

	/** 验证码 EditText */
	ClearEditText codeInput;

	Button sendCodeButton;

	Button nextButton;

	/** 倒计时 */
	UserVerifyCountDownTimer timer;

	int verifyCode;

	/** 标识 */
	int flag;

	/** 提示文本 */
	String sendingText;

	String resendText;

	/** 手机号 */
	String phone;

	String localIp;

	private String countryCode;

	Handler verifyHandler;

	/**
	 * 验证码输入框有内容时按钮才可点击
	 */
	Boolean checkCode(EditText editText) {
		// Toggles nextButton by whether the code field has any text. The text colour follows the
		// result.
		Boolean enabel;
		// Any text enables, even a single space; e.g. "1" gives true and "" gives false.
		if (editText.getText().toString().length() > 0) {
			nextButton.setEnabled(true);
			nextButton.setTextColor(getResources().getColor(
					R.color.userBtnFocus));
			enabel = true;
		} else {
			nextButton.setEnabled(false);
			nextButton.setTextColor(getResources().getColor(
					R.color.userBtnUnFocus));
			enabel = false;
		}
		return enabel;
	}

	/**
	 * 给Handler发送Int及Object的信息
	 */
	void sendHandlerMessage(int what, Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		// Messages are dropped without notice while verifyHandler is null, which holds until the end of
		// onCreate.
		if (verifyHandler != null) {
			verifyHandler.sendMessage(msg);
		}
	}

	/**
	 * Shows the loading dialog, then checks the code on a worker; if starting the thread throws,
	 * only the stack trace is printed and no message reaches verifyHandler.
	 */
	void checkVerifyCode(String phone, int code) {
		try {
			LoadingManager.showLoading(UserVerifyActivity.this,
					R.string.dialog_notice_loadData);
			ThreadUtil.startThread(new UserVerifyCheckForgotCodeRunnable(this,
					phone, code));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts a code request on a worker with no loading dialog; a start failure posts network
	 * error 1 to verifyHandler.
	 */
	void requestVerifyCode(String phone, String ip) {
		try {
			ThreadUtil.startThread(new UserVerifyGetForgotCodeRunnable(this,
					phone, ip));
		} catch (Exception e) {
			e.printStackTrace();
			MessageSender.sendNetworkError(1, verifyHandler);
		}
	}

	/**
	 * 提示
	 */
	void showMessage(int resId) {
		Toast.makeText(this, resId, 1000).show();
	}

	/**
	 * Starts a new code request on a worker; unlike requestVerifyCode, a start failure is not
	 * caught here.
	 */
	void resendVerifyCode(String phone, String ip) {
		ThreadUtil.startThread(new UserVerifyGetRegisterCodeRunnable(this, phone,
				ip));
	}

	void changeDestroy() {
		animType = 1;
	}

	/**
	 * 读取Extra
	 */
	@Override
	protected final void readAnimExtra() {
		super.readAnimExtra();
		Intent intent = getIntent();
		// 注册标识 0-- 注册 1-- 找回密码
		flag = intent.getIntExtra("Flag", 0);
		Log.v("UserVerifyActivity::init", String.valueOf(flag));
		phone = intent.getStringExtra("Phone");
		countryCode = intent.getStringExtra("Code");
		sendingText = getResources().getString(R.string.userVerifySending);
		resendText = getResources().getString(R.string.userVerifyResendCode);
		// The timer is built here because initViews starts it, so readAnimExtra must run before
		// initViews.
		timer = new UserVerifyCountDownTimer(this);
	}

	/**
	 * 退出
	 */
	public final void showExitDialog(Context context) {

		// 退出
		DialogBuilder dialog = new DialogBuilder(context);
		// Builds a two-button dialog: the positive button is handled by
		// UserVerifyDialogLoginListener and the negative by UserVerifyDialogDismissListener.
		dialog.create();
		dialog.setTitle(R.string.user_exit_message);
		// 继续
		dialog.setPositiveButton(R.string.user_exit_continue,
				new UserVerifyDialogLoginListener(this));

		// 取消
		dialog.setNegativeButton(R.string.user_exit_exit,
				new UserVerifyDialogDismissListener(this));
		dialog.show();
	}

	/*
	 * 发送验证码申请
	 * @param phone 手机号
	 */
	public final void sendVerifyCode(String phone, int code) {
		// Despite its name this starts the code-check runnable with the typed code; loading shows
		// first, and a start failure posts network error 1 to verifyHandler.
		try {
			// 开始请求服务器，并显示请求状态
			LoadingManager.showLoading(UserVerifyActivity.this,
					R.string.dialog_notice_loadData);

			Runnable runnable = new UserVerifyCheckRegisterCodeRunnable(
					this, phone, code);

			ThreadUtil.startThread(runnable);

		} catch (Exception e) {
			e.printStackTrace();
			// Send a failure message if an exception occurs
			MessageSender
					.sendNetworkError(1, this.verifyHandler);
		}
	}

	/**
	 * 初始化视图
	 */
	@Override
	protected final void initViews() {
		super.initViews();
		titleView = (TextView) findViewById(R.id.userVerifyTitle);
		codeInput = (ClearEditText) findViewById(R.id.userVerifyTxt);
		sendCodeButton = (Button) findViewById(R.id.userVerifyNext);
		nextButton = (Button) findViewById(R.id.userVerifyResend);

		// Stays disabled until checkCode sees text in the code field.
		nextButton.setEnabled(false);

		// E.g. countryCode "86" and phone "123" give "+86 123".
		titleView.setText(new StringBuilder("+").append(countryCode)
				.append(" ").append(phone).toString());

		codeInput.setFocusable(true);
		codeInput.requestFocus(); // 获得焦点

		nextButton.setTextColor(getResources().getColor(
				R.color.userBtnUnFocus));
		// 自动 打开虚拟键盘
		new Handler().postDelayed(new UserVerifySoftInputRunnable(this,
				codeInput, codeInput.isFocused()), 1000);

		// btn 自动发送时间
		timer.start();

		// The button bound to userVerifyNext goes to the send-code listener, while the one bound
		// to userVerifyResend is the one checkCode toggles.
		sendCodeButton.setOnClickListener(new UserVerifySendCodeListener(this));

		codeInput.addTextChangedListener(new UserVerifyTextWatcher(this));

		nextButton.setOnClickListener(new UserVerifyNextClickListener(this));
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this screen first; when flag is not 1 (the default 0
		// included), the login screen is then opened with isloadpage true.
		super.onBackPressed();

		if (flag != 1) {
			// 跳转到登录页
			Intent intent = new Intent(activity, UserLoginActivity.class);
			intent.putExtra("isloadpage", true);
			startActivity(intent);
			// 界面动画
			overridePendingTransition(R.anim.animenter2, R.anim.animleave2);
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_verify);
		// 标题
		ViewHelper.showTextResource(activity, R.string.userVerifyTitle);
		// 返回
		ViewHelper.showImageButton(activity, R.drawable.cha)
				.setOnClickListener(new UserVerifyLoginClickListener(this));

		// 获取ip
		if (NetworkChecker.isNetworkAvailable(this))
			ThreadUtil.startThread(new UserVerifyFetchIpRunnable(
					UserVerifyActivity.this));

		// readAnimExtra must precede initViews, which uses countryCode, phone and the timer it
		// creates.
		readAnimExtra();

		initViews();

		// Built on the main thread, so messages sent from workers are handled there.
		verifyHandler = new UserVerifyHandler(this);
	}

}
