/*
 * Back button handler: closes the family screen with the left-to-right slide, the reverse of the
 * add-user transition.
 */
package com.ixrolor.enjoyhealth.user.family;

import android.view.View;

final class FinishClickListener implements android.view.View.OnClickListener {

	final FamilyMainActivity activity;

	FinishClickListener(FamilyMainActivity familymain) {
		super();
		activity = familymain;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(com.ixrolor.enjoyhealth.R.anim.in_lefttoright,
				com.ixrolor.enjoyhealth.R.anim.out_lefttoright);
	}
}
