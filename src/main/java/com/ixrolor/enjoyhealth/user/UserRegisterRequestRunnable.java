/*
 * Background job that registers an account. It builds the JSON payload, calls the Register2 web
 * service and, on success, stores the returned session values before reporting to
 * UserSetPWDActivity. Failures go either through sendHandlerMessage with the server's code or as a
 * network-error code on setPwdHandler.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.SharedPreferences;

import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.net.ApiClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class UserRegisterRequestRunnable implements Runnable {

	private final String userName;
	private final String password;
	private final int accountType;
	private final String nickname;
	private final int sex;
	final UserSetPWDActivity activity;

	UserRegisterRequestRunnable(UserSetPWDActivity activity, String userName,
			String password, int accountType, String nickname, int sex) {
		super();
		this.activity = activity;
		this.userName = userName;
		this.password = password;
		this.accountType = accountType;
		this.nickname = nickname;
		this.sex = sex;
	}

	public final void run() {
		try {
			String dataJson = UserSetPWDActivity.buildRegisterJson(userName, password,
					accountType, nickname, sex);

			HashMap params = new HashMap();
			params.put("dataJson", dataJson);

			String resultStr = ApiClient.callWebService(
					"Register2", params);
			// A null reply sends 2 to setPwdHandler after a delay. Bad JSON or any other exception
			// sends 1.
			if (resultStr != null)
				try {
					JSONObject jsonObject = new JSONObject(resultStr);
					// err_code is read before ret is checked, so a reply lacking err_code ends in
					// the JSONException path even when ret is 0.
					int ret = jsonObject.getInt("ret");
					int errorCode = jsonObject.getInt("err_code");
					String msg = jsonObject.getString("msg");
					if (ret == 0) {
						// Preferences are written before the app object. If data has clientKey but
						// no id, clientKey and userName are already committed when the
						// JSONException reports 1, and the app fields stay unset.
						JSONObject data = jsonObject.getJSONObject("data");
						// Mode 0 is Context.MODE_PRIVATE, and each put is committed on its own
						// rather than in one batch.
						SharedPreferences.Editor editor = activity.context.getSharedPreferences(
								"EnjoyHealt", 0).edit();
						editor.putString("clientKey",
								data.getString("clientKey")).commit();
						editor.putString("userName", userName).commit();
						editor.putInt("memberId", data.getInt("id"))
								.commit();
						activity.app.setUserName(userName);
						activity.app.setMemberId(data.getInt("id"));
						activity.app.setClientKey(
								data.getString("clientKey"));
						// Success is reported as 0 with the server's msg as its text.
						activity.sendHandlerMessage(0, msg);
					} else {
						activity.sendHandlerMessage(errorCode, msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					MessageSender.sendNetworkError(1, activity.setPwdHandler);
				}
			else
				MessageSender.sendNetworkError(2, activity.setPwdHandler);
		} catch (Exception e) {
			e.printStackTrace();
			MessageSender.sendNetworkError(1, activity.setPwdHandler);
		}
	}
}
