/*
 * Opens the add-family-member screen on any click, with no login or member check. The screen
 * slides up and the current screen has no exit animation.
 */
package com.ixrolor.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;

final class AddUserClickListener implements View.OnClickListener {
    final RecordMainActivity activity;

    AddUserClickListener(final RecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View btn) {
        activity.startActivity(new Intent(activity.context, AddUserActivity.class));
        activity.overridePendingTransition(R.anim.in_direct_to_up, R.anim.out_none);
    }
}
