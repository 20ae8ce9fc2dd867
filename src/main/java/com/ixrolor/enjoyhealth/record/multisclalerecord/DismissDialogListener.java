package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

	private final MultiScaleRecordMainActivity activity;

	DismissDialogListener(MultiScaleRecordMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only currentDialog is dismissed. The dialog passed in is ignored.
		activity.currentDialog.dismiss();
	}

}
