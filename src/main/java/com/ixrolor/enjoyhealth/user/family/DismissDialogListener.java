package com.ixrolor.enjoyhealth.user.family;

import android.content.DialogInterface;

/**
 * Cancel button of the delete confirmation; it only closes memberDialog.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {

	final FamilyMainActivity activity;

	DismissDialogListener(FamilyMainActivity familymain) {
		super();
		activity = familymain;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.memberDialog.dismiss();
	}
}
