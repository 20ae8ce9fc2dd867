/*
 * Opens the settings screen on any click, with zoom enter and exit animations and no login check.
 */
package com.ixrolor.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.setting.SettingMainActivity;

/**
 * Go to setting page
 */
final class SettingClickListener implements View.OnClickListener {
    final RecordMainActivity activity;

    SettingClickListener(final RecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View btn) {
        activity.startActivity(new Intent(activity.context, SettingMainActivity.class));
        // The transition is applied through the activity's own activity field rather than directly
        // on the activity that called startActivity.
        activity.activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }
}
