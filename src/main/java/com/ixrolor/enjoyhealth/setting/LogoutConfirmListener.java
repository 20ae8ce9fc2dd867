/*
 * OK-button handler for the logout dialog. It dismisses the dialog and calls
 * SettingMainActivity.logout only when NetworkStatus reports a connection; when offline, nothing
 * else happens.
 */
package com.ixrolor.enjoyhealth.setting;

import android.content.DialogInterface;

import com.ixrolor.enjoyhealth.util.net.NetworkStatus;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingMainActivity activity;

    LogoutConfirmListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity's inherited activity field serves as the Context for the network check.
        if (NetworkStatus.isNetworkAvailable(activity.activity)) {
            activity.logout();
        }
    }
}
