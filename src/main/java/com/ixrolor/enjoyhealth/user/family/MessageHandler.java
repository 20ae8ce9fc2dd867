/*
 * Receives sync and avatar results on the thread that created it and updates FamilyMainActivity by
 * message code.
 */
package com.ixrolor.enjoyhealth.user.family;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.util.LoadingDialog;
import com.garberia.util.net.NetworkChecker;
import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.sync.DataLoader;

final class MessageHandler extends Handler {

	final FamilyMainActivity activity;

	MessageHandler(FamilyMainActivity familymain) {
		super();
		activity = familymain;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		// 5556: rebuilds the whole list if no adapter exists yet; otherwise reloads avatars, with
		// message.obj taken as an Integer.
		case 5556:
			if(activity.adapter == null){
				activity.refreshList();
			}else{
				activity.adapter.reloadAvatars(activity.context, (Integer) message.obj);
			}
			break;
		// 1: sets ThumbnailCache.loading and starts another family sync if a network is available.
		case 1:
			ThumbnailCache.loading = true;
			if (NetworkChecker.isNetworkAvailable(activity.context)) {
				DataLoader.loadFamilies(activity.activity,
						activity.messageHandler);
			} else {
				Toast.makeText(activity.context, R.string.wrong_network, 800).show();
			}
			break;
		// 0: shows the success tip once if requested, then reloads the list.
		case 0:
			if (activity.showUpdateTip) {
				LoadingDialog.showTimedMessage(
						R.string.family_update_success_notification);
				activity.showUpdateTip = false;
			}
			activity.refreshList();
			if (activity.members != null && activity.members.size() != 0) {
				activity.fillInitials(activity.members);
			}
			break;
		// 2000: shows the update error tip.
		case 2000:
			LoadingDialog.showTimedMessage(
					R.string.family_update_error_notification);
			break;
		default:
			break;
		}

	}
}
