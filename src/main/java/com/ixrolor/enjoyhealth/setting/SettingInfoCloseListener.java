/*
 * Closes the application information screen when its close button is clicked, by calling finish on
 * the stored activity.
 */
package com.ixrolor.enjoyhealth.setting;

import android.view.View;

final class SettingInfoCloseListener implements View.OnClickListener {
    final SettingInfoActivity activity;

    SettingInfoCloseListener(SettingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
