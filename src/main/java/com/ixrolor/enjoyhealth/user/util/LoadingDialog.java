/*
 * Static holder for one shared loading dialog: showMessage creates and shows it, and
 * showTimedMessage changes its text and closes it one second later.
 */
package com.ixrolor.enjoyhealth.user.util;

import android.content.Context;
import android.os.Handler;


public final class LoadingDialog {

	public static com.garberia.util.dialog.LoadingDialog dialog;

	public static void dismissIfShowing() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public static void showTimedMessage(int resId) {
		// Requires showMessage to have run first; the Handler binds to the calling thread's
		// Looper.
		dialog.setMessage(resId);
		Handler handler = new Handler();
		handler.postDelayed(new DismissTask(), 1000);
	}

	public static void showMessage(Context context, int resId) {
		dialog = new com.garberia.util.dialog.LoadingDialog(context);
		dialog.setMessage(resId);
		dialog.show();
	}
}
