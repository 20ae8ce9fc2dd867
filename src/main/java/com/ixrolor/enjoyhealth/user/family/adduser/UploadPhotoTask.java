/*
 * Uploads the chosen avatar when there is a bitmap, then submits the user info; with no bitmap it
 * submits at once. The photo file is read from FileUtil.userDirectory, Base64-encoded and sent as
 * photoStream to the UploadPhoto service. Failures go back through the activity's sendMessage.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.util.Base64;
import android.util.Log;

import com.ixrolor.enjoyhealth.util.photo.FileUtil;
import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.garberia.util.net.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

import org.json.JSONObject;

final class UploadPhotoTask implements Runnable {
    final AddUserActivity activity;

    UploadPhotoTask(AddUserActivity addUserActivity) {
    this.activity = addUserActivity;
    }

    public final void run()
    {
    	try{
    		if (this.activity.avatarBitmap != null)
    		{
			Log.e("fileName", "ensure fileName==" + this.activity.avatarFileName);
			// Reads avatarDir/avatarFileName. Base64.DEFAULT inserts line breaks in the output.
			byte[] photoBytes = Base64.encode(StreamUtil.readAllBytes(new FileInputStream(FileUtil.userDirectory + "/" + this.activity.avatarFileName)), Base64.DEFAULT);
			HashMap hashMap = new HashMap();
			hashMap.put("memberId", activity.config.getMemberId());
			hashMap.put("clientKey", activity.config.getClientKey());
			hashMap.put("photoStream", new String(photoBytes));
			String response = ApiClient.callWebService("UploadPhoto", hashMap);
			System.out.println("jsonjson1" + response);
			// A null response and any exception, such as a missing file or bad JSON, both report
			// code 1111110 with an empty message.
			if (response != null)
			{
				JSONObject json = new JSONObject(response);
				// Success is judged by ret, while the error path reads err_code and msg.
				if (json.getInt("ret") == 0)
				{
					JSONObject data = json.getJSONObject("data");
					this.activity.userInfo.setAvatar(data.getString("name"));
					File avatarDir = FileUtil.userDirectory;
					String fileNameTemp = this.activity.avatarFileName;
					// The local file is renamed to the server's returned name so it matches
					// userInfo's avatar; if the local file is missing, an empty one is created
					// first.
					String realFileName = this.activity.userInfo.getAvatar();
			        File fileTemp = new File(avatarDir	+ File.separator + fileNameTemp);
			        if (!fileTemp.exists())
			          fileTemp.createNewFile();
			        fileTemp.renameTo(new File(avatarDir + File.separator	+ realFileName));
	
					// Runs only after setAvatar, so userInfo already holds the server name when it
					// is called.
					this.activity.submitUserInfo();
	
				}
				else
				{
					int errcode = json.getInt("err_code");
					String message = json.getString("msg");

					this.activity.sendMessage(errcode, message);
				}
	
    	}else{
			this.activity.sendMessage(1111110, "");
		}
    		}
    		else
    		    this.activity.submitUserInfo();
    	} catch (Exception e){
			e.printStackTrace();
			this.activity.sendMessage(1111110, "");
		}		
    }
}
