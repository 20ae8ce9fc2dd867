/*
 * Closes the print web activity when its view is clicked, with a custom exit animation.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.view.View;

import com.ixrolor.enjoyhealth.R;

final class CloseClickListener implements View.OnClickListener {

	private final PrintWebActivity activity;

	CloseClickListener(PrintWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		// This follows finish so that these animations apply to the close transition.
		activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

}
