/*
 * Main-thread handler for verification-screen results. A what of 0 moves on to setting the
 * password. Any other value closes the loading dialog and shows the message mapped to that code,
 * except 25, which opens an exit dialog instead.
 */
package com.ixrolor.enjoyhealth.user;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.dialog.LoadingManager;

final class UserVerifyHandler extends Handler {

	final UserVerifyActivity activity;

	UserVerifyHandler(UserVerifyActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("HandlerLeak")
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			LoadingManager.dismissLoading();
			// post runs the screen change on this handler's thread after the current message has
			// been handled.
			post(new UserVerifyToSetPwdRunnable(this));
		} else {
			LoadingManager.dismissLoading();
			// A what value with no case only closes the loading dialog.
			switch (msg.what) {
			case 1:
				activity.showMessage(R.string.error_internal);
				return;
			case 31:
				activity.showMessage(
						R.string.error_invalid_code);
				return;

			case 10021:
				activity.showMessage(
						R.string.update_password_error);
				return;
			case 10017:
				activity.showMessage(
						R.string.update_use_info_error);
				return;
			case 10020:
				activity.showMessage(
						2131231103);
				return;
			case 10023:
				// 10023 shows two messages, one after the other.
				activity.showMessage(2131231111);
				activity.showMessage(2131231107);
				return;
			// Code 2 arrives when the register-code request succeeds. A null reply arrives as
			// 3000, which has no case.
			case 2:
				activity.showMessage(
						2131231107);
				break;
			case 25:
				activity.showExitDialog(activity.context);
				return;
			case 6:
				activity.showMessage(
						R.string.error_invalid_access_token);
				return;

			case 2000:
				activity.showMessage(
						R.string.error_device_went_wrong);
				return;

			}
		}
	}
}
