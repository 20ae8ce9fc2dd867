/*
 * Rechecks the code field of the verification screen by calling checkCode after every edit,
 * including one that empties the field.
 */
package com.ixrolor.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;

final class UserVerifyTextWatcher implements TextWatcher {

	final UserVerifyActivity activity;

	UserVerifyTextWatcher(UserVerifyActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable s) {
		activity.checkCode(activity.codeInput);
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

}
