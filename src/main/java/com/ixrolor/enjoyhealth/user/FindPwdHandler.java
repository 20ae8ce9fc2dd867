/*
 * Handler for the result of the find-password request: each message first dismisses the shared
 * loading dialog, then either moves on or reports why the request failed. A what of 0 posts
 * GoToVerifyTask to this same handler, so the move to verification runs as a separate queued step.
 * Any other code picks a string for the activity's showToast, except 10017, which writes into the
 * screen itself.
 */
package com.ixrolor.enjoyhealth.user;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.dialog.LoadingManager;

final class FindPwdHandler extends Handler {

    final UserFindPWDActivity activity;

    FindPwdHandler(UserFindPWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        Log.v("UserForgetPassWordActivity::initHandler", "initHandler被执行！");
        // dismissLoading is called in both branches, so the dialog closes before either the
        // navigation or a toast.
        if (msg.what == 0) {
            LoadingManager.dismissLoading();
            post(new GoToVerifyTask(this));
        } else {
            LoadingManager.dismissLoading();
            switch (msg.what) {
                case 26:
                    UserFindPWDActivity.showToast(activity, R.string.g_user_verity_code_error);
                    break;
                case 27:
                    UserFindPWDActivity.showToast(activity, 2131231097);
                    break;
                case 6:
                    UserFindPWDActivity.showToast(activity, 2131231293);
                    break;
                // The default sits mid-switch but only catches codes without a case: what 500
                // toasts the network-error string, while 1007 still reaches its own case below.
                default:
                    UserFindPWDActivity.showToast(activity, R.string.g_network_error);
                    break;
                case 1007:
                    UserFindPWDActivity.showToast(activity, R.string.g_user_verity_code_have_send);
                    break;
                case 2000:
                    UserFindPWDActivity.showToast(activity, R.string.g_have_no_network);
                    break;
                case 10023:
                    UserFindPWDActivity.showToast(activity, R.string.g_not_yet_register);
                    break;
                // 10017 is shown inline in messageView instead of through showToast, and it also
                // restyles the container.
                case 10017:
                    activity.messageView.setText(R.string.g_user_error_message_exist);
                    activity.messageView.setTextColor(activity.getResources().getColor(R.color.header_bcakground));
                    activity.container.setBackgroundResource(R.drawable.login_open);
                    break;
                case 10018:
                    UserFindPWDActivity.showToast(activity, R.string.g_user_error_phone_number);
                    break;
                case 10019:
                    UserFindPWDActivity.showToast(activity, R.string.g_user_error_password);
                    break;
            }
        }
    }
}
