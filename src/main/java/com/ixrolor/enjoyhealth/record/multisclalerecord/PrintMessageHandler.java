/*
 * Handles messages for the print web activity. A message whose what is non-zero shows an error
 * text built from that code and the text of the message object.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.message.MessageUtil;
import com.garberia.util.error.ErrorMessageUtil;

final class PrintMessageHandler extends Handler {

	private final PrintWebActivity activity;

	PrintMessageHandler(PrintWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			msg.obj.toString();
		} else {
			MessageUtil.show(activity.context, ErrorMessageUtil.getMessage(activity.context, msg.what, msg.obj.toString()));
		}
	}

}
