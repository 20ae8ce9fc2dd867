/*
 * On a list refresh request, sets needsRefresh and runs SyncFamilyTask with argument 0.
 */
package com.ixrolor.enjoyhealth.user.family;

import com.ixrolor.enjoyhealth.user.util.RefreshListener;

final class ListRefreshListener implements RefreshListener {

	final FamilyMainActivity activity;

	ListRefreshListener(FamilyMainActivity familymain) {
		super();
		activity = familymain;
	}

	@Override
	public final void onRefresh() {
		activity.needsRefresh = true;
		new SyncFamilyTask(activity, (byte) 0).execute();
		
	}
}
