/*
 * Dialog button handler for the register screen that only dismisses the dialog it was clicked in;
 * the held activity is not read.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.DialogInterface;

final class DialogDismissListener implements
		android.content.DialogInterface.OnClickListener {

	final UserRegisterActivity activity;
	
	
	DialogDismissListener(UserRegisterActivity userregisteractivity) {
		super();
		activity = userregisteractivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {

		dialoginterface.dismiss();
	}
}
