/*
 * Deletes the record at the current scroll position when a dialog button is pressed. Both adapters
 * and the raw list lose that row, the stored record is marked deleted, and a sync starts.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.content.DialogInterface;

import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.MyHorizontalScrollView;
import com.ixrolor.enjoyhealth.util.sync.DataLoader;
import com.garberia.util.entity.body.BodyInfo;

final class DeletePageListener implements android.content.DialogInterface.OnClickListener {

	private final MultiScaleRecordMainActivity activity;

	DeletePageListener(MultiScaleRecordMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.recordAdapter.removeItem(MyHorizontalScrollView.scrollCounter);
		activity.valueAdapter.removeItem(MyHorizontalScrollView.scrollCounter);
		// The id is read before the list entry is removed on the next line, because removing an
		// entry shifts later entries down one index.
		activity.bodyRecordDao.markDeleted(((BodyInfo) activity.rawBodyInfoList.get(MyHorizontalScrollView.scrollCounter)).getId());
		activity.rawBodyInfoList.remove(MyHorizontalScrollView.scrollCounter);
		activity.recordAdapter.markRemoved();
		activity.valueAdapter.markRemoved();

		activity.isUpdate = true;
		DataLoader.syncBodies(activity.context, activity.updateHandler);

		activity.currentDialog.dismiss();
	}

}
