package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import com.garberia.util.common.SplitUtil;

/**
 * Listener for first wheel scroll events.
 * Updates the combined value display when first wheel stops scrolling.
 */
final class FirstWheelListener implements WheelScrollListener {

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
    FirstWheelListener(TwinWheelSelector selector) {
        this.owner = selector;
    }

    // -----------------------------------------------------------------------------------------
    // WheelScrollListener
    // -----------------------------------------------------------------------------------------

    @Override
    public final void onScrollStart(WheelView wheelView) {
    }

    /**
     * Rebuilds the text from the chosen left item and the second value parsed from the current
     * text, so the right part stays as it was. The left list must hold strings, because each item
     * is cast to String.
     */
    @Override
    public final void onScrollEnd(WheelView wheelView) {
        int selectedIndex = wheelView.getCurrentItem();
        int[] values = SplitUtil.parseInts(owner.valueText.getText().toString(),
                owner.separator);
        owner.valueText.setText((String) owner.firstItems.get(selectedIndex)
                + owner.separator + values[1]);
    }
}
