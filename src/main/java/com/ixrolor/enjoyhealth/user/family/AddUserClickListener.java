/*
 * Starts AddUserActivity with no extras, unlike the edit path in ItemClickListener which passes
 * isAdd false, an id and a position, then slides the new screen in from the right.
 */
package com.ixrolor.enjoyhealth.user.family;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;

final class AddUserClickListener implements android.view.View.OnClickListener {

	final FamilyMainActivity activity;

	AddUserClickListener(FamilyMainActivity familymain) {
		super();
		activity = familymain;
	}

	@Override
	public final void onClick(View v) {
		// 1. build intent
		Intent intent = new Intent(activity.context, AddUserActivity.class);

		// 2. start activity
		activity.startActivity(intent);

		// 3. Set animation
		activity.overridePendingTransition(
				com.ixrolor.enjoyhealth.R.anim.in_righttoleft,
				com.ixrolor.enjoyhealth.R.anim.out_righttoleft);
	}
}
