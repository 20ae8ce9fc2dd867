/*
 * On click, sets avatarFileName to AddUserActivity.getPhotoFileName() plus .jpg, passes that name
 * to FileUtil.openCamera, then dismisses the photo dialog; UploadPhotoTask later reads the file by
 * this name.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.view.View;

import com.ixrolor.enjoyhealth.util.photo.FileUtil;

final class TakePhotoClickListener implements View.OnClickListener
{
	final AddUserActivity activity;

	TakePhotoClickListener(AddUserActivity addUserActivity)
	{
		this.activity = addUserActivity;
	}

	public final void onClick(View view)
	{
			this.activity.avatarFileName = (String.valueOf(AddUserActivity.getPhotoFileName()) + ".jpg");
			FileUtil.openCamera(this.activity, this.activity.avatarFileName);
			this.activity.photoDialog.dismiss();
	}
}
