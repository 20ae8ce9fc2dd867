/*
 * Routes the record screen's add button using the activity's loggedIn and noFamilyMember flags. A
 * logged-out user goes to login. A logged-in user with no family member goes to the add-member
 * screen. Anyone else goes to the add-body-record screen.
 */
package com.ixrolor.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.add.AddBodyActivity;
import com.ixrolor.enjoyhealth.user.UserLoginActivity;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;

final class AddRecordClickListener implements View.OnClickListener {
    final RecordMainActivity activity;

    AddRecordClickListener(final RecordMainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(final View btnAdd) {
        if (activity.loggedIn) {
            if (activity.noFamilyMember) {
                // Only the add-member and login branches log an analytics event; the direct
                // add-record branch logs none.
                activity.eventTracker.logEvent("Add", "add");
                activity.startActivity(new Intent(activity.context, AddUserActivity.class));
                // Each branch calls overridePendingTransition right after startActivity, so the
                // slide-up animation applies to that transition.
                activity.overridePendingTransition(R.anim.in_direct_to_up, R.anim.out_none);
            } else {
                activity.startActivity(new Intent(activity.context, AddBodyActivity.class));
                activity.overridePendingTransition(R.anim.in_direct_to_up, R.anim.out_none);
            }
        } else {
            activity.eventTracker.logEvent("Add", "login");
            activity.startActivity(new Intent(activity.context, UserLoginActivity.class));
            activity.overridePendingTransition(R.anim.in_direct_to_up, R.anim.out_none);
        }
    }
}
