/*
 * Performs one step of a WheelView scroll animation per message: it advances the wheel's scroller,
 * scrolls the wheel by the change since the prior step, and re-sends the same message while the
 * scroller runs. When finished, code 0 leads to justify and any other code to finishScrolling.
 */
package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for continuous wheel scroll animation.
 * Processes the scroller and updates wheel position over time.
 */
final class WheelScrollHandler extends Handler {

    // -----------------------------------------------------------------------------------------
    // Dependencies
    // -----------------------------------------------------------------------------------------
    final WheelView wheel;

    // -----------------------------------------------------------------------------------------
    // Construction
    // -----------------------------------------------------------------------------------------

    /**
     * Initializes the handler with the wheel view.
     *
     * @param wheelView wheel view
     */
    WheelScrollHandler(WheelView wheelView) {
        this.wheel = wheelView;
    }

    // -----------------------------------------------------------------------------------------
    // Handler
    // -----------------------------------------------------------------------------------------

    @Override
    public final void handleMessage(Message msg) {
        wheel.scroller.computeScrollOffset();
        int currY = wheel.scroller.getCurrY();
        // Delta is prior minus current, matching the sign of a drag: prior 130 and current 100
        // scroll the wheel by 30.
        int delta = wheel.lastScrollY - currY;
        wheel.lastScrollY = currY;
        if (delta != 0) {
            wheel.doScroll(delta);
        }
        // When the scroller reaches its final position exactly, it is forced finished so this step
        // stops the loop.
        if (Math.abs(currY - wheel.scroller.getFinalY()) <= 0) {
            currY = wheel.scroller.getFinalY();
            wheel.scroller.forceFinished(true);
        }
        if (!wheel.scroller.isFinished()) {
            // Re-sending the same code keeps the choice between justify and finishScrolling fixed
            // for the whole animation.
            wheel.animationHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            wheel.justify();
        } else {
            wheel.finishScrolling();
        }
    }
}
