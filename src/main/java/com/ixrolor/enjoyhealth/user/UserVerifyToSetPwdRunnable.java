/*
 * Posted by UserVerifyHandler once a code is accepted. It opens UserSetPWDActivity carrying the
 * flag, phone and verification code, then closes the verification screen.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Intent;

final class UserVerifyToSetPwdRunnable implements Runnable {
	final UserVerifyHandler handler;

	UserVerifyToSetPwdRunnable(UserVerifyHandler handler) {
		this.handler = handler;
	}

	public final void run() {
		Intent intent = new Intent(handler.activity.context, UserSetPWDActivity.class);
		// Extra keys are case-sensitive strings, so a reader must use Flag, Phone and VerifyCode
		// exactly.
		intent.putExtra("Flag", handler.activity.flag);
		intent.putExtra("Phone", handler.activity.phone);
		intent.putExtra("VerifyCode", handler.activity.verifyCode);
		// The new screen starts before changeDestroy and finish close this one.
		handler.activity.startActivity(intent);
		handler.activity.changeDestroy();
		handler.activity.finish();
	}
}
