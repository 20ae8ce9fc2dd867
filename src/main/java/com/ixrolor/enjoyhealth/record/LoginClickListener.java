/*
 * Opens the login screen on any click, without checking the current login state. The login screen
 * slides up and the current screen has no exit animation.
 */
package com.ixrolor.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.UserLoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final RecordMainActivity activity;

    LoginClickListener(final RecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View btn) {
        activity.startActivity(new Intent(activity, UserLoginActivity.class));
        activity.overridePendingTransition(R.anim.in_direct_to_up, R.anim.out_none);
    }
}
