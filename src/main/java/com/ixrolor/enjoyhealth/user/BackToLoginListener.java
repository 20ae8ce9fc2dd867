/*
 * Returns from the set-password screen to the login screen on click.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Intent;
import android.view.View;

final class BackToLoginListener implements android.view.View.OnClickListener {

	final UserSetPWDActivity activity;
	
	BackToLoginListener(UserSetPWDActivity usersetpwdactivity) {
		super();
		activity = usersetpwdactivity;
	}
	
	public final void onClick(View view) {
		// 跳转到登录页
		Intent intent = new Intent(activity.activity, UserLoginActivity.class);
		intent.putExtra("isloadpage", true);
		activity.startActivity(intent);
		// Finishing after the start takes the set-password screen off the back stack.
		activity.finish();
		
	}
}
