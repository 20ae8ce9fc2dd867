package com.ixrolor.enjoyhealth.user;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrolor.enjoyhealth.util.MessageSender;
import com.ixrolor.enjoyhealth.util.net.ApiClient;

final class SendVerifyCodeTask implements Runnable {

	final UserRegisterActivity activity;

	private final String phone;
	private final String ip;

	SendVerifyCodeTask(UserRegisterActivity userregisteractivity,
			String phone, String ip) {
		super();
		activity = userregisteractivity;
		this.phone = phone;
		this.ip = ip;
	}

	/**
	 * Runs on a worker thread, and every outcome reaches registerHandler. ret 0 sends what 0, otherwise
	 * err_code, with the server msg as obj. Missing ret, err_code or msg keys throw JSONException,
	 * which gives delayed 1. A null result gives sendTimeoutMessage plus delayed 2, and any other
	 * exception gives delayed 1.
	 */
	public final void run() {
		try {
			// 请求参数
			HashMap hashMap = new HashMap();
			hashMap.put("phoneNumber", phone);
			hashMap.put("ip", ip);
			// appId 1201 is the same value used as appid in buildRegisterJson.
			hashMap.put("appId", Integer.valueOf(1201));
			// 请求的方法
			String getVerificationCode = "GetSMSVerifyCodeForRegister2";
			// 调用 API Client
			String result = ApiClient.callWebService(getVerificationCode,
					hashMap);

			// 判断结果是否为空
			if (result != null) {
				try {
					// 将检索的结果字符串转换为JSONObject对象
					JSONObject jsonObject = new JSONObject(result);

					System.out.println("resultStr =" + result);
					// 获得返回码ret
					int ret = jsonObject.getInt("ret");
					// 获得错误码
					int err_code = jsonObject.getInt("err_code");
					// 错误文本
					String msg = jsonObject.getString("msg");
					// 如果返回码为零
					if (ret == 0) {
						// 发送Handler消息
						activity.sendMessage(0, msg);
					} else {
						// 错误文本
						activity.sendMessage(err_code, msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// 发送延迟消息
					MessageSender.sendNetworkError(
							1, activity.registerHandler);
				}
			} else {
				// 发送超时消息
				activity.sendTimeoutMessage();
				// 发送延迟消息
				MessageSender.sendNetworkError(2,
						activity.registerHandler);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// 发送延迟消息
			MessageSender.sendNetworkError(1,
					activity.registerHandler);
		}
	}

}
