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
	public final boolean onItemLongClick(AdapterView<?> aAdapterView, View view,
			int position, long leftView) {
		// List position 0 is not a member; position minus one is the index into members.
		if (position - 1 < activity.members.size()) {
			activity.selectedIndex = position - 1;
			DialogBuilder localbuilder3 = new DialogBuilder(activity);
			localbuilder3.setTitle(activity.getString(R.string.logisuredelete));
			localbuilder3.setPositiveButton(activity.getString(R.string.sure),
					new ConfirmDeleteListener(activity));
			localbuilder3.setNegativeButton(activity.getString(R.string.cancel),
					new DismissDialogListener(activity));
			activity.dialog3 = localbuilder3.create();
			activity.dialog3.show();
		}
		// Returns false, so the ordinary click may also fire. ItemClickListener ignores it while
		// dialog3 is showing.
		return false;
	}
}
