/*
 * Opens the multi-scale record screen for the current family member with record type 1. A
 * logged-out user is sent to login instead. A logged-in user with no family member gets no
 * response.
 */
package com.ixrolor.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.multisclalerecord.MultiScaleRecordMainActivity;
import com.ixrolor.enjoyhealth.user.UserLoginActivity;

/**
 * Opens the multi-scale records of the current member
 */
final class MultiScaleRecordType1ClickListener implements View.OnClickListener {
    final RecordMainActivity activity;

    MultiScaleRecordType1ClickListener(final RecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (!activity.loggedIn) {
            activity.startActivity(new Intent(activity, UserLoginActivity.class));
            activity.overridePendingTransition(R.anim.in_direct_to_up, R.anim.out_none);
        } else {
            if (!activity.noFamilyMember) {
                // The member is stored on the app object and its familyId is also passed as an
                // extra; currentMember must be non-null here.
                activity.app.setFamily(activity.currentMember);
                activity.eventTracker.logEvent("Function", "MultiScale");
                final Intent intent = new Intent(activity.activity, MultiScaleRecordMainActivity.class);
                intent.putExtra("familyId", activity.currentMember.getFamilyId());
                // This value is the only difference from MultiScaleRecordType2ClickListener, which
                // passes 2.
                intent.putExtra("recordType", 1);
                activity.startActivity(intent);
                activity.activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        }
    }
}
