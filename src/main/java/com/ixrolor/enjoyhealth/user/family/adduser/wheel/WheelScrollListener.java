package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import java.text.ParseException;

/**
 * Listener interface for wheel scroll events.
 */
public interface WheelScrollListener {

    /**
     * Called when wheel scrolling starts.
     *
     * @param wheelView the scrolling wheel
     */
    void onScrollStart(WheelView wheelView);

    /**
     * Called when wheel scrolling ends.
     *
     * @param wheelView the scrolling wheel
     * @throws ParseException if event cannot be processed
     */
    void onScrollEnd(WheelView wheelView) throws ParseException;
}
