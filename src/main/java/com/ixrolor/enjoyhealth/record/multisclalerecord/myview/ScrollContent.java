/*
 * Row source a MyView hosts: its container view and that container's height.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

import android.widget.LinearLayout;

public interface ScrollContent {	
	public int getContentHeight();
	
	public LinearLayout getContent();
}
