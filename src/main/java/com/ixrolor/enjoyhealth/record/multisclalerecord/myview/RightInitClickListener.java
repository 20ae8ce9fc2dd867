/*
 * Click handler for the first rows built by RightRecordAdapter.getContent: copies the row's tag
 * index into MyHorizontalScrollView.scrollCounter, then notifies the adapter's listener if set.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

import android.view.View;

final class RightInitClickListener implements View.OnClickListener {

    final RightRecordAdapter adapter;

    RightInitClickListener(final RightRecordAdapter adapter) {
            this.adapter = adapter;
    }

    @Override public final void onClick(final View v) { 
            MyHorizontalScrollView.scrollCounter=(Integer) v.getTag();
            if (adapter.listener != null) {
                    adapter.listener.onItemClick();
            }
    }

}
