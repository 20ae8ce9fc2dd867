package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import android.widget.ScrollView;

/**
 * Runnable that scrolls the given scroll view to its bottom.
 */
final class ScrollDownRunnable implements Runnable {

    // -----------------------------------------------------------------------------------------
    // Dependencies
    // -----------------------------------------------------------------------------------------
    private final ScrollView scrollView;
    /**
     * Holds the helper that posted this runnable. run uses only the scroll view.
     */
    final WheelDialogHelper owner;

    // -----------------------------------------------------------------------------------------
    // Construction
    // -----------------------------------------------------------------------------------------

    /**
     * Initializes the runnable with the scroll view to animate.
     *
     * @param helper owner
     * @param scrollView target scroll view
     */
    ScrollDownRunnable(WheelDialogHelper helper, ScrollView scrollView) {
        this.owner = helper;
        this.scrollView = scrollView;
    }

    // -----------------------------------------------------------------------------------------
    // Runnable
    // -----------------------------------------------------------------------------------------

    @Override
    public final void run() {
        // Runs once, 100 ms after the helper posts it from the constructor without a hint view,
        // and moves the scroll view to its bottom edge.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
