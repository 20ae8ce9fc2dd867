package com.ixrolor.enjoyhealth.user;

import android.content.Intent;

final class NavigateToVerifyTask implements Runnable {

	final RegisterHandler registerHandler;
	
	NavigateToVerifyTask(RegisterHandler registerhandler) {
		super();
		registerHandler = registerhandler;
	}

	/**
	 * Phone carries the trimmed number without the country code, and Code carries the code
	 * separately. Flag is not set, so UserVerifyActivity reads 0. applyAnimType runs before
	 * finish.
	 */
	public final void run() {

		// 跳转界面
		Intent intent = new Intent(registerHandler.activity.context,
				UserVerifyActivity.class);
		intent.putExtra("Phone", registerHandler.activity.phone);
		intent.putExtra("Code", registerHandler.activity.countryCode);
		registerHandler.activity.startActivity(intent);

		UserRegisterActivity.applyAnimType(registerHandler.activity);

		registerHandler.activity.finish();
	}

}
