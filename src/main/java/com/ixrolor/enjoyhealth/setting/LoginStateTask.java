package com.ixrolor.enjoyhealth.setting;

import android.content.Intent;
import android.util.Log;

import com.ixrolor.enjoyhealth.user.UserLoginActivity;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;

/**
 * Runs after a successful change. If still logged in, it calls loginWithNewPassword with the
 * stored name, the new password and the local IP; otherwise it opens the login screen.
 */
final class LoginStateTask implements Runnable {
  final ChangePasswordHandler handler;

  LoginStateTask(ChangePasswordHandler instance) {
    handler = instance;
  }

  public final void run() {
    Log.e("asdsas", "SharedPreferencesUtil===" + PrefsStore.isLoggedIn(handler.activity.context));
    if (PrefsStore.isLoggedIn(handler.activity.context)) {
      handler.activity.loginWithNewPassword(handler.activity.userName, handler.activity.newPassword, handler.activity.localIp);
    } else {
      handler.activity.startActivity(new Intent(handler.activity.context, UserLoginActivity.class));
      handler.activity.finish();
    }
  }
}
