/*
 * Popup dismiss listener with an empty onDismiss, holding the PopActivity it was created with.
 */
package com.ixrolor.enjoyhealth.util.activity;

import android.widget.PopupWindow;

final class EmptyDismissListener implements PopupWindow.OnDismissListener {

	final PopActivity activity;

	EmptyDismissListener(PopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
	}
}
