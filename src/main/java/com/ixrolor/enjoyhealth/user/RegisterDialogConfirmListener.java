package com.ixrolor.enjoyhealth.user;

import android.content.DialogInterface;

import com.garberia.util.net.NetworkChecker;

final class RegisterDialogConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	final UserRegisterActivity activity;

	private final String phone;
	private final String ip;

	RegisterDialogConfirmListener(
			UserRegisterActivity userregisteractivity, String phone,
			String ip) {

		super();
		activity = userregisteractivity;
		this.phone = phone;
		this.ip = ip;
	}
	
	/**
	 * phone and ip are passed to getVerifyCode unchanged. The dialog is dismissed even
	 * when the network check fails.
	 */
	public final void onClick(DialogInterface dialoginterface, int i) {

		// 网络是否可用
		if (NetworkChecker.checkNetworkOrPrompt(activity.activity)) {
			// 发送验证码
			UserRegisterActivity.getVerifyCode(activity, phone, ip);
		}
		dialoginterface.dismiss();
	}
	
}
