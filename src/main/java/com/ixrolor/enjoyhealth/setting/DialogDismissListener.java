/*
 * Cancel-button handler for the settings logout dialog; it only dismisses the dialog and leaves
 * the login state as it was.
 */
package com.ixrolor.enjoyhealth.setting;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final SettingMainActivity activity;

    DialogDismissListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
