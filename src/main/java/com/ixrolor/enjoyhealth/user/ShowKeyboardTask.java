/*
 * Shows or hides the soft keyboard for a given view when run, as chosen by the flag passed at
 * construction.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardTask implements Runnable {

	final UserRegisterActivity activity;
	
	private final View view;
	private final boolean showKeyboard;

	ShowKeyboardTask(UserRegisterActivity userregisteractivity, View view3, boolean flag) {

		super();
		activity = userregisteractivity;
		this.view = view3;
		this.showKeyboard = flag;
	}
	
	public final void run() {

		InputMethodManager inputmethodmanager = (InputMethodManager) view
				.getContext().getSystemService("input_method");
		// When true the input method is toggled; otherwise the keyboard is hidden for the view's
		// window token.
		if (showKeyboard)
			inputmethodmanager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
		else
			inputmethodmanager.hideSoftInputFromWindow(view
					.getWindowToken(), 0);
	}
	
}
