/*
 * Posted by UserSetPWDHandler after a successful password change. It opens AddUserActivity with
 * isSetPWDFinish set and then closes the password screen.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Intent;

import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;

final class UserSetPWDAddUserRunnable implements Runnable {

	final UserSetPWDHandler handler;

	UserSetPWDAddUserRunnable(UserSetPWDHandler handler) {
		this.handler = handler;
	}

	public final void run() {
		Intent intent = new Intent(handler.activity.activity,
				AddUserActivity.class);
		intent.putExtra("isSetPWDFinish", true);

		// The next screen is started before changeDestroy and finish tear this one down.
		handler.activity.startActivity(intent);

		handler.activity.changeDestroy();
		handler.activity.finish();
	}
}
