/*
 * Button listener for the wheel dialog built by WheelDialogHelper: every click closes the helper's
 * dialog whichever button was pressed.
 */
package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import android.content.DialogInterface;

/**
 * Simple listener to dismiss the helper's dialog.
 */
final class DismissOnClickListener implements DialogInterface.OnClickListener {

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
    DismissOnClickListener(WheelDialogHelper helper) {
        this.owner = helper;
    }

    // -----------------------------------------------------------------------------------------
    // OnClickListener
    // -----------------------------------------------------------------------------------------

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is read from the owner at click time, so showSelectionDialog must have
        // assigned it before the button can be clicked.
        owner.dialog.dismiss();
    }
}
