/*
 * Closes the guide screen when its close button is clicked, by calling finish on the activity
 * passed in at construction.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.result;

import android.view.View;

final class MoreUserGuideCloseListener implements View.OnClickListener {
    final MoreUserGuideActivity activity;

    MoreUserGuideCloseListener(MoreUserGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
