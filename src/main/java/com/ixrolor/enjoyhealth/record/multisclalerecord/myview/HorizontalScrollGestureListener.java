/*
 * Gesture callback that claims a scroll step only when it moves more sideways than up or down,
 * judged on that step's own distances.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class HorizontalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    final MyHorizontalScrollView scrollView; 

    HorizontalScrollGestureListener(final MyHorizontalScrollView scrollView) {
            this.scrollView = scrollView; 
    } 

    @Override public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
            // For example, distanceX 10 and distanceY 3 returns true, while equal distances return
            // false.
            return Math.abs(distanceY) < Math.abs(distanceX);
    }

}
