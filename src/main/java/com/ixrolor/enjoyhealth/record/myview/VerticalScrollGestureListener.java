/*
 * Gesture callback for MyListView that reports a scroll as handled only when its vertical step is
 * larger than its horizontal one.
 */
package com.ixrolor.enjoyhealth.record.myview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class VerticalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MyListView listView;

    VerticalScrollGestureListener(MyListView listView) {
        this.listView = listView;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Compares the step since the last event: distanceX 3 and distanceY 8 return true, while
        // equal magnitudes return false.
        if (Math.abs(distanceY) > Math.abs(distanceX)) { // vertical scroll
            return true; // accept event
        }
        return false; // discard event
    }
}
