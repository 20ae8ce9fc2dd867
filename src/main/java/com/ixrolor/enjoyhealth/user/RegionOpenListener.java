/*
 * Opens the region picker from the register screen on click and waits for its result.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;

final class RegionOpenListener implements android.view.View.OnClickListener {

	final UserRegisterActivity activity;
	
	RegionOpenListener(UserRegisterActivity userregisteractivity) {
		super();
		activity = userregisteractivity;
	}

	public final void onClick(View view) {

		Intent intent = new Intent(activity.context,
				UserRegionActivity.class);
		// Request code 100 identifies this picker's reply when the activity's result callback
		// runs.
		activity.startActivityForResult(intent, 100);
		activity.overridePendingTransition(R.anim.animenter,
				R.anim.animleave);
	}
}
