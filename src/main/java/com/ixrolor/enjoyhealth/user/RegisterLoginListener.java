/*
 * Leaves the register screen for the login screen on click.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Intent;
import android.view.View;

final class RegisterLoginListener implements android.view.View.OnClickListener {

	final UserRegisterActivity activity;
	
	RegisterLoginListener(UserRegisterActivity userregisteractivity) {

		super();
		activity = userregisteractivity;
	}
	public final void onClick(View view) {

		// 跳转到登录页
		Intent intent = new Intent(activity.activity, UserLoginActivity.class);
		intent.putExtra("isloadpage", true);
		activity.startActivity(intent);
		// The register screen finishes after starting login, so back does not return to it.
		activity.finish();
	}
}
