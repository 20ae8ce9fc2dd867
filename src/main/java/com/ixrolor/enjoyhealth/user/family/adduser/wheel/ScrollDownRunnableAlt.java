package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import android.widget.ScrollView;

/**
 * Runnable that scrolls the given scroll view to its bottom; used when a hint view is shown.
 */
final class ScrollDownRunnableAlt implements Runnable {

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
    ScrollDownRunnableAlt(WheelDialogHelper helper, ScrollView scrollView) {
        this.owner = helper;
        this.scrollView = scrollView;
    }

    // -----------------------------------------------------------------------------------------
    // Runnable
    // -----------------------------------------------------------------------------------------

    @Override
    public final void run() {
        // Runs once, 100 ms after the hint-view constructor posts it, and moves the scroll view to
        // its bottom edge after the hint is made visible.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
