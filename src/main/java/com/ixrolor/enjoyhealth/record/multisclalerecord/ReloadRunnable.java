/*
 * Restores the saved scroll position, hides the mask, then clears the shared finished-scroll flag.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

final class ReloadRunnable implements Runnable {

	private final MultiScaleRecordMainActivity activity;

	ReloadRunnable(MultiScaleRecordMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setCurrentPosition(activity.scrollState);
		activity.hideMask();
		MultiScaleRecordMainActivity.finishedScroll = false;
	}

}
