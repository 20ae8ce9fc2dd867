/*
 * Login button handler: it gates the request on network and input checks, rejects a password
 * containing Chinese characters with a toast, and otherwise passes phone, password and the
 * activity's stored local IP to the static login helper.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.net.NetworkChecker;
import com.garberia.util.text.StringChecker;
import com.garberia.util.message.MessageUtil;

final class LoginClickListener implements android.view.View.OnClickListener {

    final UserLoginActivity activity;

    LoginClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both the network prompt and the checkLoginInputs field check must pass. Otherwise the click
        // does nothing more.
        if (NetworkChecker.checkNetworkOrPrompt(activity.activity) && UserLoginActivity.checkLoginInputs(activity, activity.phoneInput, activity.passwordInput)) {
            // A second connectivity check, this one on the context and without a prompt; if it
            // fails, the no-internet message is shown instead of logging in.
            if (NetworkChecker.isNetworkAvailable(activity.context)) {
                // Only the password is checked for Chinese; the phone text is passed on unchecked.
                String s = activity.passwordInput.getText().toString();
                if (StringChecker.containsChinese(s)) {
                    Toast.makeText(activity.context, R.string.g_input_no_chinese, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    UserLoginActivity.login(activity, activity.phoneInput.getText().toString(), activity.passwordInput.getText().toString(), activity.localIp);
                    return;
                }
            } else {
                MessageUtil.show(activity.context, R.string.g_no_internet);
                return;
            }
        }
    }
}
