package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import android.view.View;

/**
 * Listener for wheel scroll events in the single wheel dialog.
 * Updates the selection text and saves preference when scrolling ends.
 */
final class SelectionChangeListener implements WheelScrollListener {

    // -----------------------------------------------------------------------------------------
    // Dependencies
    // -----------------------------------------------------------------------------------------
    final WheelDialogHelper owner;

    // -----------------------------------------------------------------------------------------
    // Construction
    // -----------------------------------------------------------------------------------------

    /**
     * Initializes the listener with the helper instance.
     *
     * @param helper owner
     */
    SelectionChangeListener(WheelDialogHelper helper) {
        this.owner = helper;
    }

    // -----------------------------------------------------------------------------------------
    // WheelScrollListener
    // -----------------------------------------------------------------------------------------

    @Override
    public final void onScrollStart(WheelView wheelView) {
    }

    /**
     * Each scroll end writes the chosen item to the value view, copies it to selectedText, saves
     * the index and shows the item as the dialog message. The hint view is optional, because the
     * constructor without one leaves it null.
     */
    @Override
    public final void onScrollEnd(WheelView wheelView) {
        int selectedIndex = wheelView.getCurrentItem();
        owner.valueView.setText((CharSequence) owner.items
                .get(selectedIndex));
        owner.selectedText = owner.valueView.getText().toString();
        owner.saveSelection(selectedIndex);
        owner.dialog.setMessage(owner.selectedText);
        if (owner.hintView != null) {
            owner.hintView.setVisibility(View.VISIBLE);
        }
    }
}
