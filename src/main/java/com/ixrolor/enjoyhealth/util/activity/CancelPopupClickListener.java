package com.ixrolor.enjoyhealth.util.activity;

import android.view.View;

/**
 * Closes the measuring popup. Assumes it is non-null when clicked.
 */
final class CancelPopupClickListener implements View.OnClickListener {

	final PopActivity activity;

	CancelPopupClickListener(PopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.measuringPopup.dismiss();
	}
}
