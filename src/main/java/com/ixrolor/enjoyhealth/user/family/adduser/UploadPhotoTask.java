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

/**
 * Uploads the avatar file as Base64, renames the local file to the server-given name, then
 * finishes the add. Without a bitmap it goes straight to finishAddUser.
 */
final class UploadPhotoTask implements Runnable {
    final AddUserActivity activity;

    UploadPhotoTask(AddUserActivity paramAddUserActivity) {
    this.activity = paramAddUserActivity;
    }

    public final void run()
    {
    	try{
    		if (this.activity.avatarBitmap != null)
    		{
			Log.e("fileName", "ensure fileName==" + this.activity.avatarFileName);
			// Reads avatarDir/avatarFileName. Flag 0 is Base64.DEFAULT, which inserts line breaks
			// in the output.
			byte[] arrayOfByte = Base64.encode(StreamUtil.readAllBytes(new FileInputStream(FileUtil.userDirectory + "/" + this.activity.avatarFileName)), 0);
			HashMap localHashMap = new HashMap();
			localHashMap.put("memberId", activity.config.getMemberId());
			localHashMap.put("clientKey", activity.config.getClientKey());
			localHashMap.put("photoStream", new String(arrayOfByte));
			String localobject1 = ApiClient.callWebService("UploadPhoto", localHashMap);
			System.out.println("jsonjson1" + localobject1);
			if (localobject1 != null)
			{
				JSONObject localObject1 = new JSONObject(localobject1);
				// Success is judged by "ret". On failure, the details come from err_code and msg.
				if (localObject1.getInt("ret") == 0)
				{
					JSONObject found2 = localObject1.getJSONObject("data");
					this.activity.userInfo.setAvatar(found2.getString("name"));
					File avatarDir = FileUtil.userDirectory;
					String fileNameTemp = this.activity.avatarFileName;
					String realFileName = this.activity.userInfo.getAvatar();
			        File fileTemp = new File(avatarDir	+ File.separator + fileNameTemp);
			        // An empty file is created if the source is missing, so the rename has
			        // something to move.
			        if (!fileTemp.exists())
			          fileTemp.createNewFile();
			        fileTemp.renameTo(new File(avatarDir + File.separator	+ realFileName));
	
					this.activity.submitUserInfo();
	
				}
				else
				{
					int errcode = localObject1.getInt("err_code");
					String message = localObject1.getString("msg");

					this.activity.sendMessage(errcode, message);
				}
	
    	}else{
			// 1111110 is reported both for a null response and for any exception.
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
