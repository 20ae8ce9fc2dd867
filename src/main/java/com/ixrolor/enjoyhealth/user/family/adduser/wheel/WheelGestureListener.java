/*
 * Converts touch gestures on a WheelView into wheel motion: a down while scrolling halts it, a
 * drag moves the wheel by the finger's distance, and a fling launches the wheel's scroller and
 * animation. It sets the wheel's lastScrollY and scroller state that WheelScrollHandler later
 * steps through.
 */
package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener that manages touch-based scrolling of the wheel.
 * Handles touch-down, drag and fling gestures.
 */
final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    // -----------------------------------------------------------------------------------------
    // Dependencies
    // -----------------------------------------------------------------------------------------
    final WheelView wheel;

    // -----------------------------------------------------------------------------------------
    // Construction
    // -----------------------------------------------------------------------------------------

    /**
     * Initializes the gesture listener with the wheel view.
     *
     * @param wheelView wheel view
     */
    WheelGestureListener(WheelView wheelView) {
        this.wheel = wheelView;
    }

    // -----------------------------------------------------------------------------------------
    // GestureListener
    // -----------------------------------------------------------------------------------------

    @Override
    public final boolean onDown(MotionEvent e) {
        boolean handled = false;
        // Only a scroll in progress is halted, with pending animation messages removed; true is
        // returned just then.
        if (wheel.isScrollingPerformed) {
            wheel.scroller.forceFinished(true);
            wheel.clearMessages();
            handled = true;
        }
        return handled;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        wheel.startScrolling();
        // distanceY is positive for an upward finger move, hence the negation: a 12-pixel drag
        // down scrolls by +12.
        wheel.doScroll((int) -distanceY);
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Absolute pixel start of the fling: item 3, height 40 and offset 10 give 130, which
        // animation steps then subtract from.
        wheel.lastScrollY = wheel.currentItem * wheel.getItemHeight() + wheel.scrollingOffset;
        // A non-cyclic wheel is limited to 0 through count times height, 400 for 10 items of 40; a
        // cyclic one only by the int range.
        int maxY = wheel.isCyclic ? Integer.MAX_VALUE : wheel.adapter.getItemCount()
                * wheel.getItemHeight();
        int minY = wheel.isCyclic ? -maxY : 0;
        // Velocity is negated to agree with the drag direction and halved to damp the fling.
        wheel.scroller.fling(0, wheel.lastScrollY, 0, (int) -velocityY / 2, 0, 0,
                minY, maxY);
        wheel.startFlingAnimation();
        return true;
    }
}
