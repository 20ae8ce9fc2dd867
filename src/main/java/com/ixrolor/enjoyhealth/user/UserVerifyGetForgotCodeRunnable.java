/*
 * Background job for the forgot-password flow. It asks the GetSMSVerifyCodeForForgotPWD2 service
 * to send a code to a phone, passing the phone number, the IP and a fixed appId.
 */
package com.ixrolor.enjoyhealth.user;

import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.net.ApiClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests a forgot-password SMS code. Success reports nothing; only failures reach
 * sendHandlerMessage.
 */
final class UserVerifyGetForgotCodeRunnable implements Runnable {
	final UserVerifyActivity activity;
	private final String phoneNumber;
	private final String ip;

	UserVerifyGetForgotCodeRunnable(UserVerifyActivity activity,
			String phoneNumber, String ip) {
		super();
		this.activity = activity;
		this.phoneNumber = phoneNumber;
		this.ip = ip;
	}

	public final void run() {
		try {
			HashMap params = new HashMap();
			params.put("phoneNumber", phoneNumber);
			params.put("ip", ip);
			// appId is put as an autoboxed Integer, unlike the two String parameters.
			params.put("appId", 1201);

			String resultStr = ApiClient.callWebService(
					"GetSMSVerifyCodeForForgotPWD2", params);
			// A null reply sends 2 to verifyHandler; bad JSON or another exception sends 1.
			if (resultStr != null)
				try {
					JSONObject jsonObject = new JSONObject(resultStr);
					int ret = jsonObject.getInt("ret");
					// err_code and msg are both read before ret is checked, so a success reply
					// lacking either one ends in the JSONException path and reports 1.
					int errorCode = jsonObject.getInt("err_code");
					String msg = jsonObject.getString("msg");
					// Unlike the registration request, which reports success as 2, ret 0 simply
					// ends the job here.
					if (ret != 0) {
						activity.sendHandlerMessage(
								errorCode, msg);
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
