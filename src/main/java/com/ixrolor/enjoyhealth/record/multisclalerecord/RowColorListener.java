/*
 * On a dialog button press, restores the alternating background of the row at the current scroll
 * position in both adapter containers, then closes the current dialog.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.content.DialogInterface;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.MyHorizontalScrollView;

final class RowColorListener implements android.content.DialogInterface.OnClickListener {

	private final MultiScaleRecordMainActivity activity;

	RowColorListener(MultiScaleRecordMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// rows alternate between two background colours
		int bgid = (MyHorizontalScrollView.scrollCounter) % 2 == 0 ? R.color.record_bg_1 : R.color.record_bg_2;
		// The same index is used in both containers, so their rows must stay aligned. Unlike the
		// dismiss listener, a missing row here throws.
		View temp = activity.recordAdapter.getContainer().getChildAt(MyHorizontalScrollView.scrollCounter);
		temp.setBackgroundColor(activity.getResources().getColor(bgid));
		temp = activity.valueAdapter.getContainer().getChildAt(MyHorizontalScrollView.scrollCounter);
		temp.setBackgroundColor(activity.getResources().getColor(bgid));
		activity.currentDialog.dismiss();
	}

}
