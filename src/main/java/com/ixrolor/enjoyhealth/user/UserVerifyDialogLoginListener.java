/*
 * Dialog button listener that opens UserLoginActivity, dismisses the dialog and then finishes the
 * verification screen, in that order.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.DialogInterface;
import android.content.Intent;

final class UserVerifyDialogLoginListener implements DialogInterface.OnClickListener {
	final UserVerifyActivity activity;

	UserVerifyDialogLoginListener(UserVerifyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int id) {
		Intent intent = new Intent(activity, UserLoginActivity.class);

		activity.startActivity(intent);
		dialog.dismiss();
		activity.finish();
	}
}
