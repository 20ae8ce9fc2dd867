/*
 * Click listener for the title bar's back button; each click finishes the
 * MultiScaleRecordMainActivity it was built with.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.view.View;

/**
 * 
 * 返回按钮
 * 
 */
final class MainFinishListener implements View.OnClickListener {
    final MultiScaleRecordMainActivity activity;

    MainFinishListener(MultiScaleRecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
