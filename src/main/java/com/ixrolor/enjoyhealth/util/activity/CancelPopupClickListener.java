package com.ixrolor.enjoyhealth.util.activity;

import android.view.View;

/**
 * Closes the date popup. Assumes it is non-null when clicked.
 */
final class CancelPopupClickListener implements View.OnClickListener {

	final PopActivity activity;

	CancelPopupClickListener(PopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.datePopup.dismiss();
	}
}
