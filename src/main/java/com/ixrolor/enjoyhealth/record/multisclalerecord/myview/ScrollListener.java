/*
 * Receives MyView's vertical scroll offset each time its scroll position changes.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

public interface ScrollListener {
	public void onScrolled(MyView view, int t);
}
