package com.ixrolor.enjoyhealth.user;

import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.net.NetworkChecker;

final class RegisterSubmitListener implements android.view.View.OnClickListener {

	final UserRegisterActivity activity;
	
	RegisterSubmitListener(UserRegisterActivity userregisteractivity) {
		super();
		activity = userregisteractivity;
	}
	
	/**
	 * phone is stored trimmed before any check, and NavigateToVerifyTask later sends it as
	 * Phone.
	 */
	public final void onClick(View view) {

		// 获取输入的手机号
		activity.phone = activity.phoneInput.getText().toString()
				.trim();

		// The country code and number are joined with nothing between them. For example, "86" and
		// "123" give "86123", which is the string matched against regionCode.
		String s1 = (new StringBuilder(String.valueOf(activity.countryCode)))
				.append(activity.phone).toString();
		// 如果网络可用
		if (NetworkChecker.checkNetworkOrPrompt(activity.activity)) {
			// 检验输入手机号的合法性
			if (UserRegisterActivity.updateNextButton(activity, activity.phoneInput)) {
				// 验证网络是否可用
				boolean available = NetworkChecker.isNetworkAvailable(activity.context);
				// Order of checks: a network check with prompt, updateNextButton, network availability,
				// the pattern on the joined number, and finally the confirm dialog.
				if (available) {
					if (!(UserRegisterActivity
							.matchesPattern(s1, activity.regionCode))) {

						// 提示
						UserRegisterActivity.showToast(activity, R.string.userRegPhoneFormatError);
						return;
					} else {
						// 提交确认
						activity.showConfirmDialog(
								activity.context, activity.countryCode,
								activity.phone, activity.localIp);
					}
				} else {
					// 提示开启网络
					UserRegisterActivity.showToast(activity, R.string.userRegOpenNetWork);
				}
			}
		}
	}
}
