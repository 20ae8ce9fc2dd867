package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import com.garberia.util.common.SplitUtil;

/**
 * Listener for second wheel scroll events.
 * Updates the combined value display when second wheel stops scrolling.
 */
final class SecondWheelListener implements WheelScrollListener {

    // -----------------------------------------------------------------------------------------
    // Dependencies
    // -----------------------------------------------------------------------------------------
    final TwinWheelSelector owner;

    // -----------------------------------------------------------------------------------------
    // Construction
    // -----------------------------------------------------------------------------------------

    /**
     * Initializes the listener with the twin wheel container.
     *
     * @param selector twin wheel container
     */
    SecondWheelListener(TwinWheelSelector selector) {
        this.owner = selector;
    }

    // -----------------------------------------------------------------------------------------
    // WheelScrollListener
    // -----------------------------------------------------------------------------------------

    @Override
    public final void onScrollStart(WheelView wheelView) {
    }

    /**
     * Keeps the first parsed value and replaces the second with the chosen right item. Example:
     * "120/80" and the right item "85" give "120/85". The right list must hold strings, because
     * each item is cast to String.
     */
    @Override
    public final void onScrollEnd(WheelView wheelView) {
        int selectedIndex = wheelView.getCurrentItem();
        int[] values = SplitUtil.parseInts(owner.valueText
                .getText().toString(), owner.separator);
        owner.valueText.setText(values[0] + owner.separator
                + (String) owner.secondItems.get(selectedIndex));
    }
}
