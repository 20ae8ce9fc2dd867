/*
 * Opens the family management screen with zoom enter and exit animations.
 */
package com.ixrolor.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.family.FamilyMainActivity;

/**
 * Goes to user management activity
 */
final class FamilyClickListener implements View.OnClickListener {
    final RecordMainActivity activity;

    FamilyClickListener(final RecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(activity, FamilyMainActivity.class);
        // The flag is passed as the String "1", not an int, so the receiver must read it as a
        // string extra.
        intent.putExtra("chosefamily", "1");
        activity.startActivity(intent);
        activity.activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }
}
