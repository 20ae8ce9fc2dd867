/*
 * Handler for the login result. A what of 0 shows the success text and schedules
 * NavigateAfterLoginTask on this handler 1.5 seconds later. Any other value shows the failure
 * text, logs the code and obj, and displays the message ErrorMessageUtil derives from both.
 */
package com.ixrolor.enjoyhealth.user;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.dialog.LoadingManager;
import com.garberia.util.error.ErrorMessageUtil;
import com.garberia.util.message.MessageUtil;

final class LoginHandler extends Handler {

    final UserLoginActivity activity;

    LoginHandler(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            LoadingManager.showMessageAndDismiss(R.string.g_response_login_success);
            // delay the next page so the loading dialog is gone before it shows
            postDelayed(new NavigateAfterLoginTask(this), 1500L);
        } else {
            LoadingManager.showMessageAndDismiss(R.string.g_response_login_fail);
            Log.e("msg.what", String.valueOf(message.what));
            Log.e("msg.obj.toString()", message.obj.toString());
            // obj is read with toString, so every failure message must carry a non-null obj.
            MessageUtil.show(activity.context, ErrorMessageUtil.getMessage(activity.context, message.what, message.obj.toString()));

        }
    }
}
