/*
 * Opens the multi-scale record screen for the current family member with record type 2. A
 * logged-out user is sent to login. A logged-in user without any family member gets no response.
 */
package com.ixrolor.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.multisclalerecord.MultiScaleRecordMainActivity;
import com.ixrolor.enjoyhealth.user.UserLoginActivity;

final class MultiScaleRecordType2ClickListener implements View.OnClickListener {
    final RecordMainActivity activity;

    MultiScaleRecordType2ClickListener(final RecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View recordBtn) {
        if (!activity.loggedIn) {
            activity.startActivity(new Intent(activity, UserLoginActivity.class));
            activity.overridePendingTransition(R.anim.in_direct_to_up, R.anim.out_none);
        } else {
            if (!activity.noFamilyMember) {
                // currentMember must be set whenever noFamilyMember is false, because
                // getFamilyId() is called on it without a null check.
                activity.app.setFamily(activity.currentMember);
                activity.eventTracker.logEvent("Function", "MultiScale");
                final Intent intent = new Intent(activity.activity, MultiScaleRecordMainActivity.class);
                intent.putExtra("familyId", activity.currentMember.getFamilyId());
                // This record type is the only value that differs from
                // MultiScaleRecordType1ClickListener.
                intent.putExtra("recordType", 2);
                activity.startActivity(intent);
                activity.activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        }
    }
}
