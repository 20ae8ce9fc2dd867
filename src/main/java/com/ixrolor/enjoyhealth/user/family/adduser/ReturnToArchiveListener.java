/*
 * Confirm-dialog button that closes the dialog and leaves AddUserActivity. When isSetPwdFinish is
 * set, RecordMainActivity is started first; either way animType is set to 2 before finish is
 * called.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.ixrolor.enjoyhealth.record.RecordMainActivity;

final class ReturnToArchiveListener implements DialogInterface.OnClickListener
{
    final AddUserActivity activity;

    ReturnToArchiveListener(AddUserActivity addUserActivity) {
    this.activity = addUserActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int which)
    {
	this.activity.confirmDialog.dismiss();
	Log.e("woca", "返回档案");
	if (this.activity.isSetPwdFinish)
	{
	     Intent intent = new Intent(this.activity.context, RecordMainActivity.class);
	     this.activity.startActivity(intent);
	}
        this.activity.animType = 2;
        this.activity.finish();
    }
}
