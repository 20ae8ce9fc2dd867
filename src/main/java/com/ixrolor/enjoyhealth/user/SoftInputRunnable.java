/*
 * Shows or hides the soft keyboard for one view of UserSetPWDActivity as a Runnable, so the change
 * can be posted and run later.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SoftInputRunnable implements Runnable {

	final UserSetPWDActivity activity;
	private final boolean show;
	private final View view;

	SoftInputRunnable(UserSetPWDActivity activity, View view, boolean show) {
		this.activity = activity;
		this.view = view;
		this.show = show;
	}

	public final void run() {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService("input_method");
		// toggleSoftInput flips the keyboard's current state instead of forcing it open; false
		// hides it for the view's window.
		if (show)
			imm.toggleSoftInput(0, 2);
		else
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
