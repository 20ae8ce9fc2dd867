/*
 * Copies form input into the activity's userInfo and starts the save, but only when checkInput
 * passes. The name is read from emailInput, and the other fields are copied only when
 * isAddUserCreateRecord is set. With no network, a failure toast shows instead of a save.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.net.NetworkChecker;

final class SaveUserClickListener implements View.OnClickListener
{
    final AddUserActivity activity;

    SaveUserClickListener(AddUserActivity addUserActivity)
    {
    this.activity = addUserActivity;
    }

    public final void onClick(View view)
    {
    if (activity.checkInput())
    {
	this.activity.userInfo.setName(this.activity.emailInput.getText().toString());
	// A blank file name goes with a null bitmap, the same case in which UploadPhotoTask skips the
	// upload.
	if (this.activity.avatarBitmap == null)
		this.activity.avatarFileName = "";
	    if (this.activity.isAddUserCreateRecord)
	{
		if (this.activity.infoViews[1].getText().toString().equals(this.activity.getResources().getString(R.string.text_gender_female)))
			this.activity.userInfo.setGender(1);
		else
			this.activity.userInfo.setGender(0);
		// An empty field leaves the earlier userInfo value in place. Weight, waist and hip parse
		// as integers, so text such as 65.5 throws NumberFormatException, which this listener does
		// not catch.
		if (!this.activity.infoViews[2].getText().toString().equals(""))
			this.activity.userInfo.setBirthday(this.activity.infoViews[2].getText().toString());
		if (!this.activity.infoViews[3].getText().toString().equals(""))
			this.activity.userInfo.setHeight(Float.valueOf(this.activity.infoViews[3].getText().toString()).floatValue());
		if (!this.activity.infoViews[4].getText().toString().equals(""))
			this.activity.userInfo.setWeight(Integer.valueOf(this.activity.infoViews[4].getText().toString()).intValue());
		if (!this.activity.infoViews[5].getText().toString().equals(""))
			this.activity.userInfo.setWaist(Integer.valueOf(this.activity.infoViews[5].getText().toString()).intValue());
		if (!this.activity.infoViews[6].getText().toString().equals(""))
			this.activity.userInfo.setHip(Integer.valueOf(this.activity.infoViews[6].getText().toString()).intValue());
		if (!this.activity.phoneInput.getText().toString().equals(""))
			this.activity.userInfo.setPhone(this.activity.phoneInput.getText().toString());
	    }
	    if (NetworkChecker.isNetworkAvailable(this.activity.context)){
	        this.activity.startSave();
	    }else if (this.activity.isAdd){
			this.activity.showToast(R.string.text_failed_add);
	    }else{
			this.activity.showToast(R.string.text_failed_duplicate);
	    }
		
	}
    }
}
