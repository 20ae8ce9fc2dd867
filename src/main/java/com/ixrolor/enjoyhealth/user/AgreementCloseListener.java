/*
 * Click listener bound to one UserRegServiceAgreementActivity; the click ignores which view fired
 * it and closes that activity.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;

final class AgreementCloseListener implements android.view.View.OnClickListener {

    final UserRegServiceAgreementActivity activity;

    AgreementCloseListener(UserRegServiceAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Runs applyAnimType on the agreement screen before closing it.
        UserRegServiceAgreementActivity.applyAnimType(activity);
        activity.finish();
    }
}
