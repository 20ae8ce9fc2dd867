/*
 * Back button handler that only closes the AddBodyActivity it was built with, saving nothing.
 */
package com.ixrolor.enjoyhealth.record.add;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final AddBodyActivity activity;
	
	FinishClickListener(AddBodyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
