package com.ixrolor.enjoyhealth.util.activity;

/**
 * Dismisses the measuring popup only if it exists and is still showing.
 */
final class DismissPopupRunnable implements Runnable {

	final PopMessageHandler messageHandler;

	DismissPopupRunnable(PopMessageHandler messageHandler) {
		this.messageHandler = messageHandler;
	}

	@Override
	public final void run() {
		if (messageHandler.activity.measuringPopup != null && messageHandler.activity.measuringPopup.isShowing()) {
			messageHandler.activity.measuringPopup.dismiss();
		}
	}
}
