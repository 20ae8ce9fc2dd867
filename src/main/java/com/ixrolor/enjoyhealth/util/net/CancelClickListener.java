/*
 * Dialog button handler that cancels its dialog, whichever button was pressed.
 */
package com.ixrolor.enjoyhealth.util.net;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
        }
}
