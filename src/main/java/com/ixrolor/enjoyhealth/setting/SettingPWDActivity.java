/*
 * Change-password screen. onCreate sets the layout and title, starts LoadSessionTask when a
 * network is available, and wires the three input fields and the submit button. It then reads the
 * stored user name and creates changePasswordHandler last. Submitting goes through modifyPassword,
 * which starts ChangePasswordRequest on a worker thread, and loginWithNewPassword starts
 * LoginRequest the same way. postMessage lets other threads reach changePasswordHandler.
 */
package com.ixrolor.enjoyhealth.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.myview.ClearEditText;
import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.ixrolor.enjoyhealth.util.net.NetworkStatus;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.garberia.util.ThreadUtil;
import com.garberia.util.ViewHelper;
import com.garberia.util.dialog.LoadingManager;
import com.umeng.analytics.MobclickAgent;

/**
 * Change-password screen with three fields and a submit button enabled only when all are filled.
 * changePasswordHandler receives results from the background requests.
 */
public class SettingPWDActivity extends MyActivity {
    /**
     * Filled from PrefsStore in readAnimExtra.
     */
    String userName;
    String localIp;
    String newPassword;

    final public int stateIdle = 0;
    public final int delayMillis = 2000;
    Handler changePasswordHandler;
    /**
     * Set to 2 by updateStatus.
     */
    int status;

    ClearEditText newPasswordInput;
    ClearEditText oldPasswordInput;
    ClearEditText confirmPasswordInput;
    Button submitButton;

    // Enables the submit button only when all three fields are filled in.
    Boolean updateSubmitButton(EditText oldInput, EditText newInput, EditText confirmInput) {
        String oldText = oldInput.getText().toString();
        String newText = newInput.getText().toString();
        String confirmText = confirmInput.getText().toString();
        Boolean filled;
        // Example: old "a", new "b" and confirm "" disable the button and return false; only all
        // three non-empty return true. The enabled state and the text colour always change
        // together.
        if (oldText.length() > 0) {
            if (newText.length() > 0 && confirmText.length() > 0) {
                submitButton.setEnabled(true);
                submitButton.setTextColor(getResources().getColor(R.color.setting_color_enabled));
                filled = true;
            } else {
                submitButton.setEnabled(false);
                submitButton.setTextColor(getResources().getColor(R.color.setting_color_text));
                filled = false;
            }
        } else {
            submitButton.setEnabled(false);
            submitButton.setTextColor(getResources().getColor(R.color.setting_color_text));
            filled = false;
        }
        return filled;
    }

    private void setFocusHintListener(EditText editText) {
        // Each field gets its own HintColorFocusListener that holds that field.
        editText.setOnFocusChangeListener(new HintColorFocusListener(this, editText));
    }

    void showToast(int messageId) {
        Toast.makeText(this, messageId, 1000).show();
    }

    /**
     * The progress dialog shows before the worker starts. If starting throws, message 1 goes to
     * changePasswordHandler.
     */
    void modifyPassword(String oldPwd, String newPwd) {
        try {
            LoadingManager.showLoading(this, R.string.please_wait);
            ThreadUtil.startThread(new ChangePasswordRequest(this, oldPwd, newPwd));
        } catch (Exception e) {
            e.printStackTrace();
            MessageSender.sendNetworkError(1, changePasswordHandler);
        }
    }

    void updateStatus() {
        status = 2;
    }

    @Override
    protected final void readAnimExtra() {
        super.readAnimExtra();
        // Runs after initViews in onCreate; the name it stores is logged.
        userName = PrefsStore.getUserName(context);
        Log.v("SettingPWDActivity::init", "userNameString=" + userName);
    }

    /**
     * Posts to changePasswordHandler from any thread. It stays null until the end of onCreate.
     */
    public final void postMessage(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        changePasswordHandler.sendMessage(message);
    }

    public final void loginWithNewPassword(String username, String password, String loginIp) {
        try {
            // If the thread cannot start, the exception is only printed and no message reaches
            // changePasswordHandler, unlike in modifyPassword.
            ThreadUtil.startThread(new LoginRequest(this, username, password, loginIp));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected final void initViews() {
        super.initViews();
        oldPasswordInput = (ClearEditText) findViewById(R.id.modify_password_edit_original);
        newPasswordInput = (ClearEditText) findViewById(R.id.modify_password_edit_new);
        confirmPasswordInput = (ClearEditText) findViewById(R.id.modify_password_edit_confirm);
        submitButton = (Button) findViewById(R.id.btn_pwd_submit);
        // The button starts disabled and in the text colour, matching what updateSubmitButton sets
        // while any field is empty.
        submitButton.setTextColor(getResources().getColor(R.color.setting_color_text));
        oldPasswordInput.setHintTextColor(getResources().getColor(R.color.setting_color_hint));
        newPasswordInput.setHintTextColor(getResources().getColor(R.color.setting_color_hint));
        confirmPasswordInput.setHintTextColor(getResources().getColor(R.color.setting_color_hint));

        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new PasswordSubmitListener(this));
        // Each field has its own watcher class.
        oldPasswordInput.addTextChangedListener(new PasswordWatcher(this));
        newPasswordInput.addTextChangedListener(new RepeatPasswordWatcher(this));
        confirmPasswordInput.addTextChangedListener(new StoredPasswordWatcher(this));

        setFocusHintListener(oldPasswordInput);
        setFocusHintListener(newPasswordInput);
        setFocusHintListener(confirmPasswordInput);
    }

    @Override
    protected final void initListeners() {
        // Sets the title and wires the close button to BackClickListener; onCreate calls this
        // before initViews.
        ViewHelper.showTextResource(activity, R.string.modify_password);
        ViewHelper.showImageButton(this, R.drawable.ic_close).setOnClickListener(
                new BackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_pwd_main);
        initListeners();
        // This thread starts before changePasswordHandler is assigned below, so anything it posts must wait
        // until onCreate has finished.
        if (NetworkStatus.isNetworkAvailable(this)) {
            ThreadUtil.startThread(new LoadSessionTask(this));
        }
        initViews();
        readAnimExtra();
        // Created last, after the views exist and userName has been read.
        changePasswordHandler = new ChangePasswordHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent resume and pause calls must stay paired across the lifecycle.
        MobclickAgent.onResume(context);
        MobclickAgent.onEvent(context, "More_changePassword");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
