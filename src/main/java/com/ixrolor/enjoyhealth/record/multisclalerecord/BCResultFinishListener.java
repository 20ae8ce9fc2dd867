/*
 * Back-button listener that holds a BCResultActivity and finishes it on any click, whatever view
 * was clicked.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.view.View;

/**
 * 
 * 返回监听器
 *
 */
final class BCResultFinishListener implements View.OnClickListener {
    final BCResultActivity activity;

    BCResultFinishListener(BCResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
