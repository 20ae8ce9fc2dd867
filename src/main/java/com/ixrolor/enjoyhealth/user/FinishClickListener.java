package com.ixrolor.enjoyhealth.user;

import android.view.View;

/**
 * Closes the login screen; unlike registration, it does not run applyAnimType.
 */
final class FinishClickListener implements android.view.View.OnClickListener {

    final UserLoginActivity activity;

    FinishClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
