/*
 * Dispatches messages for a PopActivity by their what code; codes other than 0xff, 0x101 and 0xfe
 * are ignored.
 */
package com.ixrolor.enjoyhealth.util.activity;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.message.MessageUtil;

final class PopMessageHandler extends Handler {

	final PopActivity activity;

	PopMessageHandler(PopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0xff:
			PopActivity.shownOnce = true;
			activity.showMeasuringPop(100.0F, 0xff);
			// The plain Handler posts to the looper of the thread running handleMessage, so the
			// popup is dismissed about one second later on that same thread.
			new Handler().postDelayed(new DismissPopupRunnable(this), 1000);
			break;
		case 0x101:
			// msg.obj must be a String here and an Integer for 0xfe, or the cast fails.
			String reason = (String) msg.obj;
			if (activity.measuringPopup != null && activity.measuringPopup.isShowing()) {
				activity.measuringPopup.dismiss();
			}
			MessageUtil.show(activity.context, reason);
			break;
		case 0xfe:
			int weight = (Integer) msg.obj;
			activity.showMeasureResult(-1, weight, 3);
			break;
		}
	}
}
