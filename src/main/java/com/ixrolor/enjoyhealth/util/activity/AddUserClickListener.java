/*
 * Handles a click in the user popup by closing that popup and opening AddUserActivity with flags
 * to create a user and record, passing on the equipment data array and type given at construction.
 */
package com.ixrolor.enjoyhealth.util.activity;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;

final class AddUserClickListener implements View.OnClickListener {

	final PopActivity activity;
	private final int[] equipmentData;
	private final int equipmentType;

	AddUserClickListener(PopActivity activity, int[] equipmentData, int equipmentType) {
		this.activity = activity;
		this.equipmentData = equipmentData;
		this.equipmentType = equipmentType;
	}

	@Override
	public final void onClick(View v) {
		// Closed before the new screen starts; assumes userPopup is non-null when clicked.
		activity.userPopup.dismiss();
		Intent addIntent = new Intent(activity.activity, AddUserActivity.class);
		addIntent.putExtra("isAddUserCreateRecord", true);
		addIntent.putExtra("data", equipmentData);
		addIntent.putExtra("whichEQ", equipmentType);
		addIntent.putExtra("firstAdd", true);
		activity.startActivity(addIntent);
	}
}
