/*
 * Dialog button handler that dismisses the dialog held by the member item listener's activity,
 * whatever button was pressed, since which is never read.
 */
package com.ixrolor.enjoyhealth.util.activity;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

	final MemberItemClickListener itemClickListener;

	ConfirmDialogClickListener(MemberItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		itemClickListener.activity.dialog.dismiss();
	}
}
