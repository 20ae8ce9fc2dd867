/*
 * Swaps a register-screen field's hint colour as it gains or loses focus, reading both colours
 * from the activity's resources.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;
import android.widget.EditText;

import com.ixrolor.enjoyhealth.R;

final class HintColorFocusListener implements View.OnFocusChangeListener {

	final UserRegisterActivity activity;

	private final EditText input;

	HintColorFocusListener(UserRegisterActivity userregisteractivity,
			EditText edittext) {

		super();
		activity = userregisteractivity;
		input = edittext;
	}

	public final void onFocusChange(View view, boolean hasFocus) {

		// The field recoloured is the one given at construction, not the view passed in.
		if (hasFocus) {
			input.setHintTextColor(activity.getResources().getColor(
					R.color.userEditHintTextColor));
			return;
		} else {
			input.setHintTextColor(activity.getResources().getColor(
					R.color.userEditHintTextColorNO));
			return;
		}
	}
}
