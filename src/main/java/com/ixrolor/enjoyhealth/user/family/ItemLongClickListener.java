/*
 * On long press of a member row, records its index and shows a delete confirmation whose buttons
 * are ConfirmDeleteListener and DismissDialogListener.
 */
package com.ixrolor.enjoyhealth.user.family;

import android.view.View;
import android.widget.AdapterView;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.dialog.DialogBuilder;

final class ItemLongClickListener implements
		android.widget.AdapterView.OnItemLongClickListener {

	final FamilyMainActivity activity;

	ItemLongClickListener(FamilyMainActivity familymain) {
		super();
		activity = familymain;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position - 1 maps the row to a members index; rows past the end of members open no
		// dialog.
		if (position - 1 < activity.members.size()) {
			activity.selectedIndex = position - 1;
			DialogBuilder builder = new DialogBuilder(activity);
			builder.setTitle(activity.getString(R.string.logisuredelete));
			builder.setPositiveButton(activity.getString(R.string.sure),
					new ConfirmDeleteListener(activity));
			builder.setNegativeButton(activity.getString(R.string.cancel),
					new DismissDialogListener(activity));
			// Kept in memberDialog so either button can dismiss it.
			activity.memberDialog = builder.create();
			activity.memberDialog.show();
		}
		// Returns false, so the ordinary click may also fire. ItemClickListener ignores it while
		// memberDialog is showing.
		return false;
	}
}
