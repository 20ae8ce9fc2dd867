/*
 * Click listener that finishes the region picker without setting a result or a transition here.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;

final class RegionCloseListener implements android.view.View.OnClickListener {

    final UserRegionActivity activity;

    RegionCloseListener(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
