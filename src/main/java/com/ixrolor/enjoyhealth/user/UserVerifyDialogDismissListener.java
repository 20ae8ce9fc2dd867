/*
 * Dialog button listener for the verification screen that only dismisses the dialog it was clicked
 * on, leaving the activity open.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.DialogInterface;

final class UserVerifyDialogDismissListener implements DialogInterface.OnClickListener {
	final UserVerifyActivity activity;

	UserVerifyDialogDismissListener(UserVerifyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
