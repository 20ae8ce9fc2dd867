/*
 * On click, stores a new file name, AddUserActivity.getPhotoFileName() plus .jpg, in
 * avatarFileName, opens the gallery through FileUtil, then closes the photo dialog.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.view.View;

import com.ixrolor.enjoyhealth.util.photo.FileUtil;

final class PickPhotoClickListener implements View.OnClickListener
{
	final AddUserActivity activity;

	PickPhotoClickListener(AddUserActivity addUserActivity)
	{
		this.activity = addUserActivity;
	}

	public final void onClick(View view)
	{
			this.activity.avatarFileName = (String.valueOf(AddUserActivity.getPhotoFileName()) + ".jpg");
			FileUtil.openGallery(this.activity);
			this.activity.photoDialog.dismiss();
	}
}
