/*
 * Closes the result help screen when its close button is clicked, by calling finish on the stored
 * activity.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.result;

import android.view.View;

final class ResultInfoCloseListener implements View.OnClickListener {
    final ResultInfoActivity activity;

    ResultInfoCloseListener(ResultInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
