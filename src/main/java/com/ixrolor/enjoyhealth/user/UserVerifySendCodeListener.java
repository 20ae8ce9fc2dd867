package com.ixrolor.enjoyhealth.user;

import android.util.Log;
import android.view.View;

final class UserVerifySendCodeListener implements View.OnClickListener {
	final UserVerifyActivity activity;

	UserVerifySendCodeListener(UserVerifyActivity activity) {
		this.activity = activity;
	}

	/**
	 * The countdown starts whether or not the send succeeds. flag 1 asks for a forgot-password
	 * code, others a registration code, with localIp sent as the ip.
	 */
	public final void onClick(View v) {
		activity.timer.start();
		if (activity.flag == 1) {
			activity.requestVerifyCode(activity.phone,
					activity.localIp);
			Log.v("UserVerifyActivity::initView",
					"getSMSVerifyCodeForForgotPWD is called");
		} else {
			activity.resendVerifyCode(activity.phone,
					activity.localIp);
		}
	}
}
