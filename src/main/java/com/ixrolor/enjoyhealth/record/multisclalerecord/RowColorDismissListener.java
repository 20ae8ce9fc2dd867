/*
 * When a dialog is dismissed, resets the row at the current scroll position in both adapter
 * containers to its alternating background colour.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.MyHorizontalScrollView;

final class RowColorDismissListener implements android.content.DialogInterface.OnDismissListener {

	private final MultiScaleRecordMainActivity activity;

	RowColorDismissListener(MultiScaleRecordMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		View temp = null;
		// Even rows get record_bg_1 and odd rows get record_bg_2, so index 3 gives record_bg_2.
		int bgid = ((MyHorizontalScrollView.scrollCounter) % 2 == 0) ? R.color.record_bg_1 : R.color.record_bg_2;
		try {
			temp = activity.recordAdapter.getContainer().getChildAt(MyHorizontalScrollView.scrollCounter);
			temp.setBackgroundColor(activity.getResources().getColor(bgid));
			temp = activity.valueAdapter.getContainer().getChildAt(MyHorizontalScrollView.scrollCounter);
			temp.setBackgroundColor(activity.getResources().getColor(bgid));
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hehe", "adapter1::" + activity.recordAdapter.toString());
			Log.v("hehe", "adapter2::" + activity.valueAdapter.toString());
		}

	}

}
