/*
 * Maps result codes from the settings screen to UI actions. Code 0 posts ClearDataTask to wipe
 * local data, 2 and 2009 show server-access failure messages, and any other code only dismisses
 * the loading dialog.
 */
package com.ixrolor.enjoyhealth.setting;

import android.os.Handler;
import android.os.Message;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.util.LoadingDialog;

/** 设置页面消息处理。 */
final class SettingMainHandler extends Handler {

  final SettingMainActivity activity;

  SettingMainHandler(SettingMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        // Posting instead of running inline lets handleMessage return first; ClearDataTask then
        // runs on this handler's thread.
        post(new ClearDataTask(this));
        break;
      case 2:
        LoadingDialog.showTimedMessage(R.string.access_server_failed);
        break;
      case 2009:
        LoadingDialog.showMessage(activity.context, R.string.access_server_failed_pls_check_net);
        break;
      default:
        LoadingDialog.dismissIfShowing();
    }
  }
}
