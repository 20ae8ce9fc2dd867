/*
 * Closes the find-password screen on click by finishing it, returning to whatever screen lies
 * beneath it.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;

final class FindPwdBackListener implements android.view.View.OnClickListener {

	final UserFindPWDActivity activity;
	
	
	FindPwdBackListener(UserFindPWDActivity userfindpwdactivity) {

		super();
		activity = userfindpwdactivity;
	}
	
	public final void onClick(View view) {

		activity.finish();
	}
}
