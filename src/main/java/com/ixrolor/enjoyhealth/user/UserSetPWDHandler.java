/*
 * Main-thread handler for UserSetPWDActivity's results. A what of 0 means success: it shows a
 * success message and moves to the next screen one second later. Any other value dismisses the
 * loading dialog and shows the message mapped to that code.
 */
package com.ixrolor.enjoyhealth.user;

import android.os.Handler;
import android.os.Message;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.dialog.LoadingManager;

final class UserSetPWDHandler extends Handler {

	final UserSetPWDActivity activity;

	UserSetPWDHandler(UserSetPWDActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			// flag 1 is the forgot-password reset, which leads to login; any other flag leads to
			// AddUserActivity.
			if (activity.flag == 1) {
				LoadingManager.showMessageAndDismiss(
						R.string.dialog_pwd_forget_success);
				// The 1000 ms delay leaves the success message on screen before the screen
				// changes.
				postDelayed(new UserSetPWDLoginRunnable(this), 1000L);
			} else {
				LoadingManager.showMessageAndDismiss(
						R.string.dialog_pwd_modify_success);
				postDelayed(new UserSetPWDAddUserRunnable(this), 1000L);
			}

		} else
			LoadingManager.dismissLoading();
		// This switch also runs for what 0, which falls to default. return and break act alike
		// because nothing follows the switch. A code with no case, such as 1 or 2, only dismisses
		// the loading dialog.
		switch (msg.what) {
		default:
			break;
		case 1007:
			activity.showMessage(
					R.string.error_device_internal);
			return;
		case 22:
			activity.showMessage(
					R.string.error_password_not_complex_enough);
			break;
		case 2000:
			activity.showMessage(
					R.string.error_device_went_wrong);
			return;
		case 25:
			activity.showMessage(R.string.error_sign_in_failed_username_or_password_wrong);

			break;
		case 31:
			activity.showMessage(
					R.string.error_invalid_code);
			return;
		case 10020:
			activity.showMessage(
					2131231103);
			break;
		case 10017:
			activity.showMessage(
					R.string.update_use_info_error);
			break;
		case 10021:
			activity.showMessage(
					R.string.update_password_error);
			break;
		case 10022:
			activity.showMessage(
					2131231106);
			return;
		case 6:
			activity.showMessage(
					R.string.error_invalid_access_token);
			break;
		case 28:
			activity.showMessage(
					R.string.error_invalid_parameters);
			break;
		}
	}

}
