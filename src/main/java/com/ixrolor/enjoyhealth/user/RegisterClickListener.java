package com.ixrolor.enjoyhealth.user;

import android.content.Intent;
import android.view.View;

final class RegisterClickListener implements android.view.View.OnClickListener {

    final UserLoginActivity activity;

    RegisterClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opens registration, runs applyAnimType, then finishes login so back does not return to it.
        Intent intent = new Intent(activity, UserRegisterActivity.class);
        activity.startActivity(intent);
        UserLoginActivity.applyAnimType(activity);
        activity.finish();
    }
}
