/*
 * Turns a click on the negative button view into a DialogInterface callback, passing the dialog
 * and BUTTON_NEGATIVE.
 */
package com.garberia.util.dialog;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
    private final MessageDialog dialog;
    final DialogBuilder builder;

    NegativeClickListener(DialogBuilder builder, MessageDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the builder on each click, not copied when this object is
        // made.
        this.builder.negativeListener.onClick(this.dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
