package com.ixrolor.enjoyhealth.user;

import android.view.View;

final class AgreementCloseListener implements android.view.View.OnClickListener {

    final UserRegServiceAgreementActivity activity;

    AgreementCloseListener(UserRegServiceAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Runs access$1200 on the agreement screen before closing it.
        UserRegServiceAgreementActivity.access$1200(activity);
        activity.finish();
    }
}
