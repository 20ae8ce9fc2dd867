/*
 * A ListView without fading edges that takes touch events away from its children only once a
 * gesture becomes a mostly vertical scroll, as judged by VerticalScrollGestureListener.
 */
package com.ixrolor.enjoyhealth.record.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListView extends ListView {
    private GestureDetector gestureDetector = new GestureDetector(
            new VerticalScrollGestureListener(this));

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // super still sees each event, but its answer is discarded; the detector's result decides,
        // so only moves the listener judges vertical are intercepted.
        super.onInterceptTouchEvent(event);
        return gestureDetector.onTouchEvent(event);
    }
}
