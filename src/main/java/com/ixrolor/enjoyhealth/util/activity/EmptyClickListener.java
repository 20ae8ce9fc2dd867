/*
 * Click listener with an empty onClick; it keeps the PopActivity passed in but takes no action.
 */
package com.ixrolor.enjoyhealth.util.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

	final PopActivity activity;

	EmptyClickListener(PopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
