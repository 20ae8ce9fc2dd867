/*
 * Dismisses AddUserActivity's confirmDialog on click, whichever dialog or button is passed in, and
 * takes no other action.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener
{
	CloseDialogListener(AddUserActivity addUserActivity)
	{
		this.activity = addUserActivity;
	}
  
	final AddUserActivity activity;

	public final void onClick(DialogInterface dialog, int whichButton)
	{
		this.activity.confirmDialog.dismiss();
	}
}
