/*
 * Watches the phone field of the find-password screen. After each edit it refreshes the next
 * button and shows an empty-field prompt when nothing is entered.
 */
package com.ixrolor.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.ixrolor.enjoyhealth.R;

final class UserFindPWDTextWatcher implements TextWatcher {

	final UserFindPWDActivity activity;

	UserFindPWDTextWatcher(UserFindPWDActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs after every change, including a deletion down to an empty field.
	 */
	public final void afterTextChanged(Editable s) {
		// The result of updateNextButton is not used. For an empty field, the lines below override its
		// message, color and background.
		UserFindPWDActivity.updateNextButton(activity, activity.accountInput);
		// The text is compared with "" without trimming, so a field holding only spaces is not
		// treated as empty here.
		if (activity.accountInput.getText().toString().equals("")) {
			Log.v("test", "号码为空");
			activity.messageView.setText(R.string.error_please_enter_phone_number);
			activity.messageView.setTextColor(activity.getResources().getColor(R.color.dazeded));
			activity.container.setBackgroundResource(R.drawable.edtext_bg2);
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
