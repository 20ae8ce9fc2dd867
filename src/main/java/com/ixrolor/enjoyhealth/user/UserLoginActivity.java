/*
 * Builds the account login screen in a fixed order: readAnimExtra reads the intent flags, a
 * background task looks up the IP when the network is available, the title bar is filled,
 * initViews binds the inputs and listeners, and loginHandler is created last. checkLoginInputs
 * holds the single rule for the login button's state. sendHandlerMessage and login are static and
 * take the activity as an argument, so the listener and task objects built here can reach its
 * fields. Analytics calls are paired in onPause and onResume, and the app-wide target class is
 * cleared in onStop.
 */
package com.ixrolor.enjoyhealth.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.myview.ClearEditText;
import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.garberia.util.ThreadUtil;
import com.garberia.util.ViewHelper;
import com.garberia.util.dialog.LoadingManager;
import com.garberia.util.net.NetworkChecker;
import com.umeng.analytics.MobclickAgent;

/**
 * Login screen. The login button is enabled only while both fields are non-empty, and login runs
 * on a background thread that reports back through loginHandler.
 */
public class UserLoginActivity extends MyActivity {

	/**
	 * 用户名输入框
	 */
	ClearEditText phoneInput;
	/**
	 * 密码输入框
	 */
	ClearEditText passwordInput;
	/**
	 * 登录按钮
	 */
	Button loginButton;
	/**
	 * 注册按钮
	 */
	private Button rightButton;
	/**
	 * 忘记密码
	 */
	private TextView forgotPasswordText;
	/**
	 * 是否家庭管理员
	 */
	boolean isFamilyManager;
	/**
	 * Set from the "isloadpage" extra in onCreate; when true, no close button is added to the
	 * title bar.
	 */
	boolean isLoadPage = false;
	/**
	 * 是否从设置密码完成跳转而来
	 **/
	boolean isSetPwdFinish = false;
	/** 是否从用户更改密码跳转而来 **/
	boolean isChangePwdFinish = false;
	Handler loginHandler;

	String localIp;

	/**
	 * 用户名和密码都不为空时才可点击登录按钮
	 */
	static Boolean checkLoginInputs(UserLoginActivity activity, EditText nameText,
			EditText passwordText) {
		String name = nameText.getText().toString();
		String password = passwordText.getText().toString();
		// The returned value always equals the state applied to the button: true only when both
		// fields hold at least one character, so "123" with an empty password gives false.
		Boolean enabled;
		if (name.length() > 0) {
			if (password.length() > 0) {
				activity.loginButton.setEnabled(true);
				// Only the enabled branch resets the label to the login string; the disabled
				// branches leave whatever text the button already has.
				activity.loginButton.setText(activity.getString(R.string.login));
				activity.loginButton.setTextColor(activity.getResources().getColor(
						R.color.clickable));
				enabled = true;
			} else {
				activity.loginButton.setEnabled(false);
				activity.loginButton.setTextColor(activity.getResources().getColor(
						R.color.unclickable));
				enabled = false;
			}
		} else {
			activity.loginButton.setEnabled(false);
			activity.loginButton.setTextColor(activity.getResources().getColor(
					R.color.unclickable));
			enabled = false;
		}
		return enabled;
	}

	/**
	 * Attaches a LoginHintColorListener bound to this activity and the given field; initViews
	 * calls it once for each of the two inputs.
	 */
	private void setFocusListener(EditText editText) {
		editText.setOnFocusChangeListener(new LoginHintColorListener(this,
				editText));
	}

	/**
	 * Sets the transition type to 1; readAnimExtra substitutes 3 only while animType is still -1.
	 */
	static void applyAnimType(UserLoginActivity activity) {
		activity.animType = 1;
	}

	static void sendHandlerMessage(UserLoginActivity activity, int what, Object obj) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		// A message sent before onCreate creates loginHandler is dropped rather than throwing.
		if (activity.loginHandler != null) {
			activity.loginHandler.sendMessage(message);
		}
	}

	/**
	 * 显示进度框并在后台线程登录
	 */
	static void login(UserLoginActivity activity, String phone, String password,
			String loginIp) {
		try {
			LoadingManager.showLoading(activity, R.string.login_loading);
			ThreadUtil.startThread(new LoginTask(activity, phone, password, loginIp));
		} catch (Exception e) {
			e.printStackTrace();
			// If starting the login fails, message 1 is sent to loginHandler instead of a task result.
			MessageSender.sendNetworkError(1, activity.loginHandler);
		}
	}

	@Override
	protected final void readAnimExtra() {
		super.readAnimExtra();
		// A missing extra gives false.
		isFamilyManager = getIntent().getBooleanExtra("isFamilyManager",
				false);
		// Only the presence of these extras is checked, not their values, so even a false value
		// sets the flag.
		if (getIntent().hasExtra("isSetPWDFinishToIntent")) {
			isSetPwdFinish = true;
		}
		if (getIntent().hasExtra("ischangePWDFinish")) {
			isChangePwdFinish = true;
		}
		// When animType is still -1 after super.readAnimExtra, this screen uses type 3; any other
		// value is kept.
		if (animType == -1) {
			animType = 3;
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		phoneInput = (ClearEditText) findViewById(R.id.userlogin_username_input);
		passwordInput = (ClearEditText) findViewById(R.id.userlogin_password_input);
		loginButton = (Button) findViewById(R.id.userlogin_login_button);
		// Reassigns rightButton, which onCreate already set from the title bar before calling
		// initViews.
		rightButton = (Button) findViewById(R.id.voiceinput_bt_right);
		forgotPasswordText = (TextView) findViewById(R.id.userlogin_forgotpsw_text);
		phoneInput.setFocusable(true);
		phoneInput.requestFocus();
		// Limits the account field to numeric input.
		phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		phoneInput.setHintTextColor(this.getResources().getColor(
				R.color.input_hint));
		passwordInput.setHintTextColor(this.getResources().getColor(
				R.color.input_hint));
		// Focus is read now and passed to SoftInputShowTask, which runs one second later on this
		// thread's looper.
		boolean focus = phoneInput.isFocused();
		ClearEditText editText = phoneInput;
		Handler handler = new Handler();
		handler.postDelayed(new SoftInputShowTask(this, editText, focus), 1000);

		// Starts disabled; the two text watchers added below update it as the fields change.
		loginButton.setEnabled(false);
		loginButton.setTextColor(getResources().getColor(
				R.color.unclickable));
		loginButton.setOnClickListener(new LoginClickListener(this));
		phoneInput.addTextChangedListener(new UsernameTextWatcher(this));
		passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
		forgotPasswordText
				.setOnClickListener(new FindPasswordClickListener(this));
		setFocusListener(phoneInput);
		setFocusListener(passwordInput);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userlogin);

		setIsShowPop(false);

		// The intent flags and animType are read before any view is built.
		readAnimExtra();

		if (NetworkChecker.isNetworkAvailable(this)) {
			ThreadUtil.startThread(new LoginIpTask(this));
		}
		ViewHelper.showTextResource(this, R.string.more_account);

		rightButton = ViewHelper.showButtonText(activity, R.string.user_register);
		rightButton.setOnClickListener(new RegisterClickListener(this));

		isLoadPage = getIntent().getBooleanExtra("isloadpage", false);
		// When the screen is opened as the load page, as the register screen's back handling does,
		// the user has no close button here.
		if (!isLoadPage) {
			ImageButton ibReturn = ViewHelper.showImageButton(activity,
					R.drawable.title_close);
			ibReturn.setOnClickListener(new FinishClickListener(this));
		}

		initViews();

		loginHandler = new LoginHandler(this);
		// The keyboard is hidden as the window opens, before the delayed SoftInputShowTask runs.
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
		// Pop display is turned off again on every resume, not only in onCreate.
		setIsShowPop(false);
		MobclickAgent.onResume(this);
		// Logs the "More_account" event on every resume, so each return to this screen is counted.
		MobclickAgent.onEvent(context, "More_account");

	}

	@Override
	protected void onStop() {
		super.onStop();
		// The target class is kept in the app object and outlives this screen, so it is cleared on
		// every stop.
		app.setTargetClass((Class<?>) null);
	}
}
