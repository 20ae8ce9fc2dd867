/*
 * Button listener that opens system settings from the network prompt, choosing the settings screen
 * by the platform API level.
 */
package com.garberia.util.net;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

final class WirelessSettingsListener implements DialogInterface.OnClickListener
{
    private final Context context;

    WirelessSettingsListener(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Above API level 10 (GINGERBREAD_MR1) it opens the general settings screen; on level 10
        // or lower it opens the wireless settings screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
        else {
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }
}
