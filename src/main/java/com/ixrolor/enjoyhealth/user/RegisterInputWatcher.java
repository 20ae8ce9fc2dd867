package com.ixrolor.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;

final class RegisterInputWatcher implements TextWatcher {
	
	final UserRegisterActivity activity;
	
	RegisterInputWatcher(UserRegisterActivity userregisteractivity) {
		
		super();
		activity = userregisteractivity;
	}

	/**
	 * Every edit re-runs updateNextButton on the phone field. The before and on-change hooks are left
	 * empty.
	 */
	public final void afterTextChanged(Editable editable) {
		UserRegisterActivity.updateNextButton(activity, activity.phoneInput);

	}

	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {

	}

	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {

	}
}
