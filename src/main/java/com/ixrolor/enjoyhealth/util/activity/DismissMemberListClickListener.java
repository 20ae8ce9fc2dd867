/*
 * A click listener that dismisses the activity's userPopup, reading the field at click time and
 * not at construction.
 */
package com.ixrolor.enjoyhealth.util.activity;

import android.view.View;

/**
 * Closes the user popup. userPopup must be non-null.
 */
final class DismissMemberListClickListener implements View.OnClickListener {

	final PopActivity activity;

	DismissMemberListClickListener(PopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.userPopup.dismiss();
	}
}
