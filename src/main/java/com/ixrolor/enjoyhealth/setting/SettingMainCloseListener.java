/*
 * Close-button handler that calls the overridden SettingMainActivity.finish, which also starts
 * RecordMainActivity.
 */
package com.ixrolor.enjoyhealth.setting;

import android.view.View;

final class SettingMainCloseListener implements View.OnClickListener {
    final SettingMainActivity activity;

    SettingMainCloseListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
