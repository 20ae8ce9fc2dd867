/*
 * Click listener on the login screen that opens the find-password screen from the activity's
 * context field and plays the inright/outleft transition, without finishing login.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;

final class FindPasswordClickListener implements android.view.View.OnClickListener {

    final UserLoginActivity activity;

    FindPasswordClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.context, UserFindPWDActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.inright, R.anim.outleft);
    }
}
