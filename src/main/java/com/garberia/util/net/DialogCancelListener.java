/*
 * Dialog button listener that only cancels its dialog; NetworkChecker uses it for the cancel
 * button.
 */
package com.garberia.util.net;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

}
