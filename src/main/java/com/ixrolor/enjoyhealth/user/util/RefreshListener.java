/*
 * Callback that MyListView fires when a pull is released past the threshold.
 */
package com.ixrolor.enjoyhealth.user.util;

public interface RefreshListener {
	
    void onRefresh();
    
}
