package com.ixrolor.enjoyhealth.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.myview.ClearEditText;
import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.garberia.util.ThreadUtil;
import com.garberia.util.ViewHelper;
import com.garberia.util.dialog.LoadingManager;
import com.garberia.util.net.NetworkChecker;

/**
 * Last step of the phone flow. Flag 0 sets the password for registration and Flag 1 sets a new one
 * for a forgotten password. Phone and verify code come from the Intent.
 */
public class UserSetPWDActivity extends MyActivity{

	private final int TYPE_NONE = 0;
	private final int TYPE_PHONE = 1;

	private final int CODE_6 = 6;
	private final int CODE_1007 = 1007;
	private final int CODE_22 = 22;
	private final int CODE_25 = 25;
	private final int CODE_31 = 31;
	private final int CODE_28 = 28;
	private final int CODE_10017 = 10017;
	private final int CODE_10020 = 10020;
	private final int CODE_10021 = 10021;
	private final int CODE_10022 = 10022;

	/** 手机号 */
	String phone;

	/** 本机IP */
	String localIp;

	/** 验证码 */
	int verifyCode;

	int serviceId;

	private final int TIMEOUT_MS = 2000;

	ClearEditText pwdInput;
	ClearEditText confirmPwdInput;
	Button submitButton;

	/** 注册标识 0-- 注册 1-- 找回密码 */
	int flag;

	/**
	 * 处理注册结果
	 */
	Handler setPwdHandler;

	/** 处理状态 */
	private int pendingState = TYPE_NONE;

	/**
	 * 两个输入框都有内容时 submit 才可点击
	 * 
	 * @param first
	 * @param second
	 */
	Boolean checkInput(EditText first, EditText second) {
		// Returns true only when both fields hold at least one character. The button's enabled
		// state and text colour are set to match the result. Nothing is trimmed, so a single space
		// counts as content.
		String s = first.getText().toString();
		String s1 = second.getText().toString();

		Boolean enabel;

		if (s.length() > 0)// 第一个
		{

			if (s1.length() > 0) {// 第二个
				submitButton.setEnabled(true);
				submitButton.setTextColor(getResources()
						.getColor(R.color.userBtnFocus));

				enabel = true;
			} else {
				submitButton.setEnabled(false);
				submitButton.setTextColor(getResources()
						.getColor(R.color.userBtnUnFocus));

				enabel = false;
			}
		} else {
			submitButton.setEnabled(false);
			submitButton.setTextColor(getResources()
					.getColor(R.color.userBtnUnFocus));

			enabel = false;
		}
		return enabel;
	}

	/**
	 * 输入框获得/失去焦点时改变提示文字颜色
	 * 
	 * @param editText
	 */
	private void setHintFocusListener(EditText editText) {
		editText.setOnFocusChangeListener(new SetPwdHintColorListener(this,
				editText));
	}

	/**
	 * 提示
	 * 
	 * @param resId
	 */
	void showMessage(int resId) {
		Toast.makeText(this, resId, 1000).show();
	}

	/**
	 * 找回密码 提交新密码
	 * 
	 * @param phone
	 * @param verifyCode
	 * @param password
	 */
	void changePasswordForForgotPWD(String phone, int verifyCode,
			String password) {
		try {
			// The loading dialog is shown before the worker starts. The task reports back only
			// through setPwdHandler. If starting the thread throws, message 1 is sent to setPwdHandler with
			// a delay.
			LoadingManager.showLoading(UserSetPWDActivity.this,
					R.string.dialog_notice_loadData);
			Log.v("changePasswordForForgotPWD::registByPhone",
					"registByPhone\u88ab\u8c03\u7528\uff01");
			ThreadUtil.startThread(new ChangePasswordTask(
					UserSetPWDActivity.this, phone, verifyCode, password));
		} catch (Exception e) {
			e.printStackTrace();
			MessageSender.sendNetworkError(1, setPwdHandler);
		}
	}

	/**
	 * 生成注册请求的JSON参数
	 */
	static String buildRegisterJson(String phone, String password,
			int verifyCode, String ip, int spid) {
		// The output is JSON with fixed type 2 and appid 1201. Username, email and language are
		// always empty strings. Key order follows HashMap, not the order of the puts.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", 2);
		map.put("appid", 1201);
		map.put("username", "");
		map.put("email", "");
		map.put("phone", phone);
		map.put("verify_code", verifyCode);
		map.put("password", password);
		map.put("ip", ip);
		map.put("language", "");
		// Both branches store the value as given. For example, spid 0 gives "spid":0 and spid 5
		// gives "spid":5.
		if (spid == 0) {
			map.put("spid", 0);
		} else {
			map.put("spid", spid);
		}
		return new JSONObject(map).toString();
	}

	void changeDestroy() {
		animType = 1;
	}

	/**
	 * 发送资料到服务器 密码提交
	 * 
	 * @param phone
	 * @param password
	 */
	public final void changePassword(final String phone, final String password, 
			final int verifyCode,
			final String ip, final int spid) {
		// Same pattern as changePasswordForForgotPWD. The request runs on a worker thread and its
		// result comes back on setPwdHandler.
		try {

			LoadingManager.showLoading(UserSetPWDActivity.this,
					R.string.dialog_notice_loadData);

			Runnable runnable = new UserRegisterRequestRunnable(
					UserSetPWDActivity.this, phone, password, verifyCode,
					ip, spid);

			ThreadUtil.startThread(runnable);

		} catch (Exception e) {
			e.printStackTrace();
			// Send a failure message if an exception occurs
			MessageSender.sendNetworkError(1, setPwdHandler);
		}

	}

	/**
	 * 给联网成功用的Handler发送Int及Object的信息
	 * 
	 * @param what
	 * @param obj
	 */
	public final void sendHandlerMessage(int what, Object obj) {
		// Called from worker threads. setPwdHandler is built in onCreate on the main thread, so the
		// message is handled there. what is 0 on success or the server err_code, and obj is the
		// server msg.
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		setPwdHandler.sendMessage(msg);
	}

	/**
	 * 初始化views
	 */
	@Override
	protected final void initViews() {
		// flag must already be read, since the submit label depends on it.
		super.initViews();
		pwdInput = (ClearEditText) findViewById(R.id.userSetPwdEdit);
		confirmPwdInput = (ClearEditText) findViewById(R.id.userSetPwdEditPwdOne);
		submitButton = (Button) findViewById(R.id.userSetPwdSubmit);

		// 注册
		if (flag == 1) {
			// Only Flag 1 gets the find-password label. Any other value gets the submit label.
			submitButton.setText(R.string.userSetPwdFind);
		} else {
			submitButton.setText(R.string.userSetPWDSubmit);
		}

		pwdInput.setFocusable(true);
		pwdInput.requestFocus(); // 获得焦点

		// 输入框字体颜色
		pwdInput.setHintTextColor(getResources().getColor(
				R.color.userEditHintTextColor));
		confirmPwdInput.setHintTextColor(getResources().getColor(
				R.color.userEditHintTextColor));
		submitButton.setTextColor(getResources().getColor(
				R.color.userBtnUnFocus));

		// 键盘自动弹出
		new Handler().postDelayed(new SoftInputRunnable(this, pwdInput,
				pwdInput.isFocused()), 1000);

		// submit btn 不可点击
		submitButton.setEnabled(false);

		// The button starts disabled. Both watchers re-run checkInput on every edit, so it turns
		// on only once both fields have text.
		pwdInput.addTextChangedListener(new SetPwdFirstWatcher(this));
		confirmPwdInput.addTextChangedListener(new SetPwdSecondWatcher(this));

		submitButton.setOnClickListener(new UserSetPWDSubmitListener(this));

		setHintFocusListener(pwdInput);
		setHintFocusListener(confirmPwdInput);
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * 读取Extra
	 */
	@Override
	protected final void readAnimExtra() {
		super.readAnimExtra();
		Intent intent = getIntent();
		// Missing extras fall back to 0 for ServiceID, VerifyCode and Flag. Phone is null if
		// absent.
		serviceId = intent.getIntExtra("ServiceID", 0);
		phone = intent.getStringExtra("Phone");
		verifyCode = intent.getIntExtra("VerifyCode", 0);
		// 注册标识 0-- 注册 1-- 找回密码
		flag = intent.getIntExtra("Flag", 0);
	}

	/*
	 * btn返回
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// super runs first. When flag is not 1, the login page is opened with isloadpage true. In
		// find-password mode back only leaves this screen.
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
		setContentView(R.layout.activity_user_setpwd);
		// Must run before the header and initViews, both of which read flag.
		readAnimExtra();

		// 获取ip
		if (NetworkChecker.isNetworkAvailable(this))
			ThreadUtil.startThread(new UserSetPWDFetchIpRunnable(
					UserSetPWDActivity.this));

		// 设置头部信息
		if (flag == 1) {
			ViewHelper.showTextResource(activity,
					R.string.userBasicTextPWDSettingFind);
		} else {
			ViewHelper.showTextResource(activity, R.string.userBasicTextPWDSetting);
		}

		ViewHelper.showImageButton(activity, R.drawable.cha)
				.setOnClickListener(new BackToLoginListener(this));

		initViews();

		// 处理注册结果
		setPwdHandler = new UserSetPWDHandler(this);
	}

}
