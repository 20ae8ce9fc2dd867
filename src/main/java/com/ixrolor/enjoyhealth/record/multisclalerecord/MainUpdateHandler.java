/*
 * Handles update messages for MultiScaleRecordMainActivity, which registers it as the application
 * config's sync handler in onCreate and clears it in finish.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 
 * 主要页面更新
 *
 */
final class MainUpdateHandler extends Handler {
    final MultiScaleRecordMainActivity activity;

    MainUpdateHandler(MultiScaleRecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // super runs first, and posted Runnables such as the delayed ReloadRunnable arrive with
        // what 0, so they also go through the case-0 branch.
        super.dispatchMessage(msg);
        switch (msg.what) {
        case 0:
            activity.loadUser();
             Log.e("laugh", "isUpdate...." + activity.isUpdate);
            // isUpdate is cleared before refreshing, so setting it once causes one reload.
            if (activity.isUpdate) {
                activity.isUpdate = false;
                activity.refreshData();
                break;
            } else {
                break;
            }

        case 2:
            activity.refreshData();
            break;

        default:
            break;

        }
    }
}
