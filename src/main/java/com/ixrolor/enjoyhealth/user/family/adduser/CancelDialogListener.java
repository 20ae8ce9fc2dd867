/*
 * Click handler that closes the activity's confirmDialog and does nothing else; the dialog and
 * button arguments are ignored.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener
{
	CancelDialogListener(AddUserActivity addUserActivity)
	{
		this.activity = addUserActivity;
	}
  
	final AddUserActivity activity;

	public final void onClick(DialogInterface dialog, int whichButton)
	{
		this.activity.confirmDialog.dismiss();
	}
}
