/*
 * Next-button handler on the verification screen. After the network and code checks, it parses the
 * typed code. With flag 1 it checks the code for the forgot-password flow; otherwise it sends the
 * code for registration.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.net.NetworkChecker;

final class UserVerifyNextClickListener implements View.OnClickListener {
	final UserVerifyActivity activity;

	UserVerifyNextClickListener(UserVerifyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (NetworkChecker.checkNetworkOrPrompt(activity.activity)
				&& activity.checkCode(
						activity.codeInput)) {
			if (NetworkChecker.isNetworkAvailable(activity.context)) {
				String code = activity.codeInput.getText().toString().trim();
				// parseInt throws NumberFormatException on text that is not a plain int, and
				// checkCode is the only guard before it. Leading zeros drop, so "0123" becomes
				// 123. The value is stored on the activity so UserVerifyToSetPwdRunnable can pass
				// it on.
				activity.verifyCode = Integer.parseInt(code);
				if (activity.flag == 1)
					activity.checkVerifyCode(activity.phone, activity.verifyCode);
				else
					activity.sendVerifyCode(activity.phone, activity.verifyCode);
			} else {
				activity.showMessage(R.string.error_input_no_network);
			}
		}
	}
}
