package com.ixrolor.enjoyhealth.user;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.dialog.LoadingManager;
import com.garberia.util.error.ErrorMessageUtil;
import com.garberia.util.message.MessageUtil;

final class RegisterHandler extends Handler {

	final UserRegisterActivity activity;
	
	
	RegisterHandler(UserRegisterActivity userregisteractivity) {
		super();
		activity = userregisteractivity;
	}

	/**
	 * The loading dialog is dismissed for every message. Only what 0 moves on, and navigation is
	 * posted to run after this message returns; any other code shows its message.
	 */
	public final void handleMessage(Message msg) {

		// 如果得到正确的信息
		if (msg.what == 0) {
			LoadingManager.dismissLoading();
			post(new NavigateToVerifyTask(this));
		} else {
			LoadingManager.dismissLoading();
			MessageUtil.show(activity.context, ErrorMessageUtil.getMessage(activity.context, msg.what, String.valueOf(msg.obj)));
		}
	}
}
