/*
 * OK button of the under-age edit error dialog from ItemClickListener; it only dismisses
 * memberDialog.
 */
package com.ixrolor.enjoyhealth.user.family;

import android.content.DialogInterface;

final class OkDialogListener implements DialogInterface.OnClickListener {

	final FamilyMainActivity activity;

	OkDialogListener(FamilyMainActivity familymain) {
		super();
		activity = familymain;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.memberDialog.dismiss();
	}
}
