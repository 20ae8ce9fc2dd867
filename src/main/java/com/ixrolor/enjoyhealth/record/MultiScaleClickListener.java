/*
 * Handles clicks on the multi-scale card of RecordMainActivity using the activity's login and
 * family-member state. A logged-out user is sent to the login screen. When a member is selected,
 * that member is stored in the app object, the click is logged, and the multi-scale record screen
 * opens for that member with record type 3.
 */
package com.ixrolor.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.record.multisclalerecord.MultiScaleRecordMainActivity;
import com.ixrolor.enjoyhealth.user.UserLoginActivity;

final class MultiScaleClickListener implements android.view.View.OnClickListener {

	final RecordMainActivity activity;
	MultiScaleClickListener(RecordMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
    {
        Intent toMultiScale;
        if(!activity.loggedIn)
        {
        	toMultiScale = new Intent(activity, UserLoginActivity.class);
        	activity.startActivity(toMultiScale);
            activity.overridePendingTransition(2130968582, 2130968576);
        } else
        if(!activity.noFamilyMember)
        {
            activity.app.setFamily(activity.currentMember);
            activity.eventTracker.logEvent("Function", "MultiScale");
            toMultiScale = new Intent(activity.activity, MultiScaleRecordMainActivity.class);
            toMultiScale.putExtra("familyId", activity.currentMember.getFamilyId());
            toMultiScale.putExtra("recordType", 3);
            activity.startActivity(toMultiScale);
            activity.activity.overridePendingTransition(2130968585, 2130968587);
        }
    }
}
