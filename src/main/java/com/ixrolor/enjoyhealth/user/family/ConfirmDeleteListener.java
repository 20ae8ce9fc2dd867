/*
 * Handles the confirm button of the delete dialog from ItemLongClickListener: it closes the dialog
 * and, when a network is available, stores the selected member's FamilyID in activity.deleteId and
 * starts DeleteFamilyTask on a background thread; offline it only shows a toast.
 */
package com.ixrolor.enjoyhealth.user.family;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.util.LoadingDialog;
import com.garberia.util.net.NetworkChecker;
import com.garberia.util.ThreadUtil;
import com.garberia.util.entity.body.BodyStandard;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

	final FamilyMainActivity activity;

	ConfirmDeleteListener(FamilyMainActivity familymain) {
		super();
		activity = familymain;
	}

	@Override
	public final void onClick(DialogInterface dialog, int optionIndex) {
		activity.memberDialog.dismiss();
		// 1.检查网络
		if (NetworkChecker.isNetworkAvailable(activity)) {
			LoadingDialog.showMessage(activity.context, R.string.loadingdelete);
			// deleteId is written before the task starts because the task is given only the
			// activity.
			activity.deleteId = ((BodyStandard) activity.members
					.get(activity.selectedIndex)).getFamilyId();
			try {
				ThreadUtil.startThread(new DeleteFamilyTask(activity));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(activity, R.string.network_error, 800).show();
		}

	}
}
