/*
 * When hasChanges reports edits, only the exit dialog is shown and the activity stays open.
 * Otherwise, if isSetPwdFinish is set, RecordMainActivity starts with a left-to-right transition;
 * then animType is set to 2 and the activity finishes.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.RecordMainActivity;

final class SaveButtonListener implements View.OnClickListener
{
    final AddUserActivity activity;

    SaveButtonListener(AddUserActivity addUserActivity) {
    this.activity = addUserActivity;
    }

    public final void onClick(View view)
  {
    if (this.activity.hasChanges())
    {
	this.activity.showExitDialog();
    } else {
      if (this.activity.isSetPwdFinish) {
	 Intent intent = new Intent(this.activity.context, RecordMainActivity.class);
      	this.activity.startActivity(intent);
      	this.activity.overridePendingTransition(R.anim.in_lefttoright,R.anim.out_lefttoright);
      }
    this.activity.animType = 2;
    this.activity.finish();
    }
  }
}
