/*
 * Background job for the forgot-password flow. It checks an SMS code with the
 * CheckSMSVerifyCodeForForgotPWD service and reports the outcome to UserVerifyActivity.
 */
package com.ixrolor.enjoyhealth.user;

import android.util.Log;

import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.net.ApiClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class UserVerifyCheckForgotCodeRunnable implements Runnable {
	final UserVerifyActivity activity;
	private final String phoneNumber;
	private final int verifyCode;

	UserVerifyCheckForgotCodeRunnable(UserVerifyActivity activity,
			String phoneNumber, int verifyCode) {
		super();
		this.activity = activity;
		this.phoneNumber = phoneNumber;
		this.verifyCode = verifyCode;
	}

	public final void run() {
		try {
			HashMap params = new HashMap();
			params.put("phoneNumber", phoneNumber);
			// The phone number is written to the log at error level before the request goes out.
			Log.e("checkSMSVerifyCodeForForgotPWD::phoneNumber", phoneNumber);
			// The code travels as an int, so leading zeros are already gone: a typed 0123 is sent
			// as 123.
			params.put("verifyCode", Integer.valueOf(verifyCode));

			String resultStr = ApiClient.callWebService(
					"CheckSMSVerifyCodeForForgotPWD", params);
			// A null reply sends 2 to verifyHandler after a delay. Bad JSON or any other exception
			// sends 1.
			if (resultStr != null)
				try {
					JSONObject jsonObject = new JSONObject(resultStr);
					int ret = jsonObject.getInt("ret");
					// err_code is read before ret is checked, so a success reply without err_code
					// ends in the JSONException path and reports 1.
					int errorCode = jsonObject.getInt("err_code");
					if (ret == 0) {
						// Success passes 0 with the service name as text, not the server msg. A
						// message with what 0 makes UserVerifyHandler open UserSetPWDActivity.
						activity.sendHandlerMessage(0, "checkSMSVerifyCodeForForgotPWD");
					} else {
						// msg is read only on failure, so a success reply need not carry it.
						String msg = jsonObject.getString("msg");
						activity.sendHandlerMessage(errorCode, msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					MessageSender.sendNetworkError(1, activity.verifyHandler);
				}
			else
				MessageSender.sendNetworkError(2, activity.verifyHandler);
		} catch (Exception e) {
			e.printStackTrace();
			MessageSender.sendNetworkError(1, activity.verifyHandler);
		}
	}
}
