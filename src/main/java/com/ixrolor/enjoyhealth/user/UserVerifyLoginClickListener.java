/*
 * Click handler that leaves the verification screen for UserLoginActivity, passing isloadpage as
 * true, and finishes the current activity.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Intent;
import android.view.View;

final class UserVerifyLoginClickListener implements View.OnClickListener {
	final UserVerifyActivity activity;

	UserVerifyLoginClickListener(UserVerifyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity.activity, UserLoginActivity.class);
		intent.putExtra("isloadpage", true);
		activity.startActivity(intent);
		activity.finish();
	}
}
