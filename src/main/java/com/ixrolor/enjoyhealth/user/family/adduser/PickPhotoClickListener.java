package com.ixrolor.enjoyhealth.user.family.adduser;

import android.view.View;

import com.ixrolor.enjoyhealth.util.file.FileUtil;

final class PickPhotoClickListener implements View.OnClickListener
{
	final AddUserActivity activity;

	PickPhotoClickListener(AddUserActivity paramAddUserActivity)
	{
		this.activity = paramAddUserActivity;
	}

	public final void onClick(View paramView)
	{
			// pickPhoto does not receive the name; later steps read avatarFileName.
			this.activity.avatarFileName = (String.valueOf(this.activity.nextPhotoId()) + ".jpg");
			FileUtil.pickPhoto(this.activity);
			this.activity.saveDialog.dismiss();
	}
}
