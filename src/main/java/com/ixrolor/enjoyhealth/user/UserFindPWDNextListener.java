/*
 * Click handler for the find-password next button. It reads the phone number and runs the network,
 * field and phone-format checks. Only when all of them pass does it request a verification code
 * with the phone and the local IP.
 */
package com.ixrolor.enjoyhealth.user;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.data.DataCheckUtil;
import com.garberia.util.net.NetworkChecker;

final class UserFindPWDNextListener implements View.OnClickListener {

	final UserFindPWDActivity activity;

	UserFindPWDNextListener(UserFindPWDActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// phone holds the trimmed phone number, which getVerifyCode receives first.
		activity.phone = activity.accountInput.getText().toString().trim();
		// A false result anywhere in this nested chain ends the click with nothing more done at
		// this level. Only the last two branches show a message of their own.
		if (NetworkChecker.checkNetworkOrPrompt(activity.activity))
			if (UserFindPWDActivity.updateNextButton(activity, activity.accountInput))
				if (DataCheckUtil.isPhoneNumberValid(activity.phone)) {
					// This is logged at error level even though the number passed validation.
					Log.e("DataCheckUtil.isPhoneNumberValid", "正确的电话");
					if (NetworkChecker.isNetworkAvailable(activity.context))
						UserFindPWDActivity.getVerifyCode(activity,
								activity.phone, activity.localIp);
					else
						UserFindPWDActivity.showToast(activity,
								R.string.error_input_no_network);
				} else {
					// For an invalid number, a toast replaces the request, so getVerifyCode runs
					// only for a number that DataCheckUtil accepts.
					Toast.makeText(activity.context,
							R.string.error_input_wrong_phone_number, 2).show();
				}
	}
}
