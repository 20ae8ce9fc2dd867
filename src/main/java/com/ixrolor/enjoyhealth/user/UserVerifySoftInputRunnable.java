/*
 * Runnable that shows or hides the soft keyboard for one view of UserVerifyActivity, so the change
 * can be posted and run later.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class UserVerifySoftInputRunnable implements Runnable {
	private final boolean show;
	final UserVerifyActivity activity;
	private final View view;

	UserVerifySoftInputRunnable(UserVerifyActivity activity, View view,
			boolean show) {
		this.activity = activity;
		this.view = view;
		this.show = show;
	}

	public final void run() {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService("input_method");
		// toggleSoftInput flips the current keyboard state instead of forcing it open; otherwise
		// the keyboard is hidden for the view's window.
		if (show) {
			imm.toggleSoftInput(0, 2);
		} else {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
