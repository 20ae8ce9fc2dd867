package com.ixrolor.enjoyhealth.user;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.net.ApiClient;

final class ChangePasswordTask implements Runnable {

	final UserSetPWDActivity activity;

	private final String phone;
	private final int code;
	private final String newPassword;

	ChangePasswordTask(UserSetPWDActivity usersetpwdactivity,
			String phone, int verifycode, String password1) {
		super();
		activity = usersetpwdactivity;
		this.phone = phone;
		this.code = verifycode;
		this.newPassword = password1;
	}

	/**
	 * Runs on a worker thread, and results go to setPwdHandler. ret 0 sends what 0, otherwise err_code,
	 * with msg as obj. Unparseable JSON or missing keys give delayed 1, a null result gives
	 * delayed 2, and any other exception gives delayed 1.
	 */
	public final void run() {
		try {
			// 请求参数
			HashMap map = new HashMap();
			map.put("phoneNumber", phone);
			Log.d("changePasswordForForgotPWD::phoneNumber", phone);

			// The verify code is sent as an int, not a string.
			map.put("verifyCode", code);
			map.put("newPassword", newPassword);
			Log.d("changePasswordForForgotPWD::verifyCode",
					String.valueOf(activity.verifyCode));
			map.put("appId", Integer.valueOf(1201));
			Log.d("changePasswordForForgotPWD::appId",
					String.valueOf(1201));
			// 请求动作
			String requestFunction = "ChangePasswordForForgotPWD2";
			// 调用 API Client
			String result = ApiClient.callWebService(requestFunction, map);
			if (result != null) {
				try {
					// 将检索的结果字符串转换为JSONObject对象
					JSONObject jsonObject = new JSONObject(result);
					System.out.println("resultStr =" + result);
					int ret = jsonObject.getInt("ret");
					int errorCode = jsonObject.getInt("err_code");
					String messageString = jsonObject.getString("msg");
					if (ret == 0)
						activity.sendHandlerMessage(0, messageString);
					else {
						activity.sendHandlerMessage(errorCode, messageString);
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
					MessageSender.sendNetworkError(
							1, activity.setPwdHandler);
				}
			} else {
				MessageSender.sendNetworkError(
						2, activity.setPwdHandler);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Send a failure message if an exception occurs
			MessageSender.sendNetworkError(1, activity.setPwdHandler);
		}
	}
}
