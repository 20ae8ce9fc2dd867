/*
 * Turns the result code of a password change into UI feedback on this handler's thread. Code 0
 * counts as success and any other value counts as failure, with the code and message text passed
 * on to the error lookup.
 */
package com.ixrolor.enjoyhealth.setting;

import android.os.Handler;
import android.os.Message;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.dialog.LoadingManager;
import com.garberia.util.error.ErrorMessageUtil;
import com.garberia.util.message.MessageUtil;

final class ChangePasswordHandler extends Handler {
  final SettingPWDActivity activity;

  ChangePasswordHandler(SettingPWDActivity instance) {
    activity = instance;
  }

  public final void handleMessage(Message msg) {
    if (msg.what == 0) {
      LoadingManager.showMessageAndDismiss(2131231525);
      // After the success message, LoginStateTask waits 1.5 seconds before it either logs in again
      // or opens the login screen.
      postDelayed(new LoginStateTask(this), 1500);
      return;
    }
    // Shows a generic failure notice first, then the text ErrorMessageUtil builds from msg.what
    // and the message object.
    LoadingManager.showMessageAndDismiss(R.string.change_pwd_failed);
    MessageUtil.show(activity.context, ErrorMessageUtil.getMessage(activity.context, msg.what, msg.obj.toString()));
  }
}
