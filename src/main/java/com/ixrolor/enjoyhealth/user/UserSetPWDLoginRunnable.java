/*
 * Posted after a successful reset. It records itself as the caller in the app object, opens
 * UserLoginActivity with two boolean extras and closes the password screen.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Intent;

final class UserSetPWDLoginRunnable implements Runnable {

	final UserSetPWDHandler handler;

	UserSetPWDLoginRunnable(UserSetPWDHandler handler) {
		this.handler = handler;
	}

	public final void run() {
		// setCallerClass receives this runnable's class, not the activity's.
		handler.activity.app.setCallerClass(getClass());
		Intent intent = new Intent(handler.activity.context,
				UserLoginActivity.class);
		intent.putExtra("ischangePWDFinish", true);
		intent.putExtra("isloadpage", true);
		handler.activity.startActivity(intent);

		handler.activity.changeDestroy();
		handler.activity.finish();
	}
}
