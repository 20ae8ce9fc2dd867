/*
 * Submit handler for the set-password screen. It reads both password fields and runs the network
 * and input checks. It then requires the two entries to match and pass DataCheckUtil before
 * calling the reset or change request on UserSetPWDActivity.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.data.DataCheckUtil;
import com.garberia.util.net.NetworkChecker;

final class UserSetPWDSubmitListener implements View.OnClickListener {

	final UserSetPWDActivity activity;

	UserSetPWDSubmitListener(UserSetPWDActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Both values are trimmed, so " abc1 " and "abc1" count as matching.
		String pwd = activity.pwdInput.getText().toString().trim();
		String confirmPwd = activity.confirmPwdInput.getText().toString().trim();
		// When either this check or checkInput fails, the click ends without a message from this
		// method.
		if (NetworkChecker.checkNetworkOrPrompt(activity.activity)) {
			if (activity.checkInput(activity.pwdInput,
					activity.confirmPwdInput)) {
				// Failing this second network check shows the no-network message.
				if (NetworkChecker.isNetworkAvailable(activity.context)) {
					if (!pwd.equals(confirmPwd))
						activity.showMessage(
								R.string.error_input_mismatch);
					else if (pwd.equals(confirmPwd)) {
						// Here confirmPwd already equals pwd. isInvalidPassword is tested before
						// isPasswordFormatValid, each with its own toast. The two request calls
						// below take their arguments in different orders: verifyCode comes before
						// pwd for the reset, and pwd before verifyCode for the change.
						if (DataCheckUtil.isInvalidPassword(confirmPwd))
							Toast.makeText(activity.context,
									R.string.error_input_wrong_password, Toast.LENGTH_SHORT)
									.show();
						else if (DataCheckUtil.isPasswordFormatValid(pwd)) {
							// flag 1 takes the reset path. Any other value changes the password
							// and also passes the local IP and serviceId.
							if (activity.flag == 1)
								activity.changePasswordForForgotPWD(
										activity.phone, activity.verifyCode,
										pwd);
							else
								activity.changePassword(activity.phone,
										pwd, activity.verifyCode,
										activity.localIp, activity.serviceId);
						} else {
							Toast.makeText(activity.context,
									2131231114,
									Toast.LENGTH_SHORT).show();

						}

					}
				} else {
					activity.showMessage(
							R.string.error_input_no_network);
				}
			}
		}
	}
}
