/*
 * Background job for registration. It asks GetSMSVerifyCodeForRegister2 to send a code to a phone
 * with the IP and a fixed appId, then reports the result to UserVerifyActivity.
 */
package com.ixrolor.enjoyhealth.user;

import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.net.ApiClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests a registration SMS code and always reports back through sendHandlerMessage.
 */
final class UserVerifyGetRegisterCodeRunnable implements Runnable {
	final UserVerifyActivity activity;
	private final String phoneNumber;
	private final String ip;

	UserVerifyGetRegisterCodeRunnable(UserVerifyActivity activity,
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
			params.put("appId", 1201);

			String resultStr = ApiClient.callWebService(
					"GetSMSVerifyCodeForRegister2", params);
			// A null reply sends 2 to verifyHandler; bad JSON or another exception sends 1.
			if (resultStr != null)
				try {
					JSONObject jsonObject = new JSONObject(resultStr);

					int ret = jsonObject.getInt("ret");

					// Both err_code and msg must be present even on success; a missing one ends in
					// the JSONException path and reports 1.
					int errorCode = jsonObject.getInt("err_code");
					String msg = jsonObject.getString("msg");

					// Success uses 2, not 0. In UserVerifyHandler, what 0 opens the set-password
					// screen, while 2 only shows a message.
					if (ret == 0)
						activity.sendHandlerMessage(2, msg);
					else
						activity.sendHandlerMessage(errorCode, msg);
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
