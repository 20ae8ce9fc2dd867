/*
 * Long-press handler for the first right rows: stores the row's tag index in
 * MyHorizontalScrollView.scrollCounter and notifies the adapter's listener if set.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

import android.view.View;

final class RightInitLongClickListener implements View.OnLongClickListener {

    final RightRecordAdapter adapter; 

    RightInitLongClickListener(final RightRecordAdapter adapter) {
            this.adapter = adapter;
    }

    @Override public final boolean onLongClick(final View v) { 
            MyHorizontalScrollView.scrollCounter=(Integer) v.getTag();
            if (adapter.listener != null) {
                    adapter.listener.onItemLongClick();
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
    }

}
