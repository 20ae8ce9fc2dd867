/*
 * Re-checks the submit button after each edit of the confirm field, mirroring the first field's
 * watcher.
 */
package com.ixrolor.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;

final class SetPwdSecondWatcher implements TextWatcher {
	
	final UserSetPWDActivity activity;
	
	SetPwdSecondWatcher(UserSetPWDActivity usersetpwdactivity) {
		super();
		activity = usersetpwdactivity;
	}

	/**
	 * Same call as the first field's watcher, so either edit yields the same result.
	 */
	public final void afterTextChanged(Editable editable) {
		// submit是否可点击
		activity.checkInput(activity.pwdInput, activity.confirmPwdInput);
	}

	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {

	}

	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {

	}

}
