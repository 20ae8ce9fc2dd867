/*
 * Save handler gated on canSave and checkInput: it copies name, gender, birthday, body sizes and
 * phone from the form into userInfo, then calls startSave when the network is up, or shows a
 * failure toast when it is not.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.net.NetworkChecker;

final class SubmitClickListener implements View.OnClickListener
{
    final AddUserActivity activity;

    SubmitClickListener(AddUserActivity addUserActivity) {
	this.activity = addUserActivity;
    }

    public final void onClick(View parmView)
    {
	if (this.activity.canSave)
	{
	    if (this.activity.checkInput())
	    {
		if (this.activity.avatarBitmap == null)
		    this.activity.avatarFileName = "";
		this.activity.userInfo.setName(this.activity.nameInput.getText().toString());
		// Gender is 1 when the field shows the male label and 0 for anything else, including an
		// empty field.
		if (this.activity.infoViews[1].getText().toString().equals(this.activity.getResources().getString(R.string.text_gender_male)))
		    this.activity.userInfo.setGender(1);
		else
		    this.activity.userInfo.setGender(0);
		if (!this.activity.infoViews[2].getText().toString().equals(""))
		    this.activity.userInfo.setBirthday(this.activity.infoViews[2].getText().toString());
		// Here index 4 is height, parsed as a float, and index 3 is weight; weight, waist and hip
		// must be whole numbers, or Integer.valueOf throws.
		if (!this.activity.infoViews[4].getText().toString().equals(""))
		    this.activity.userInfo.setHeight(Float.valueOf(this.activity.infoViews[4].getText().toString()).floatValue());
		if (!this.activity.infoViews[3].getText().toString().equals(""))
		    this.activity.userInfo.setWeight(Integer.valueOf(this.activity.infoViews[3].getText().toString()).intValue());
		if (!this.activity.infoViews[5].getText().toString().equals(""))
		    this.activity.userInfo.setWaist(Integer.valueOf(this.activity.infoViews[5].getText().toString()).intValue());
		if (!this.activity.infoViews[6].getText().toString().equals(""))
		    this.activity.userInfo.setHip(Integer.valueOf(this.activity.infoViews[6].getText().toString()).intValue());
		// Unlike the other fields, an empty phone is written as "", clearing any earlier value.
		if (!this.activity.phoneInput.getText().toString().equals(""))
		    this.activity.userInfo.setPhone(this.activity.phoneInput.getText().toString());
		else
		    this.activity.userInfo.setPhone("");
		if (NetworkChecker.isNetworkAvailable(this.activity.context)){
		    this.activity.startSave();
		}else if (this.activity.isAdd | this.activity.isAddUserCreateRecord | this.activity.isSetPwdFinish){
		    this.activity.showToast(R.string.text_failed_add);
		}else{
		    this.activity.showToast(R.string.text_failed_duplicate);
		}
	    }
	}
    }
}
