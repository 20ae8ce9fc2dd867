/*
 * Stand-in for the Umeng update SDK's UmengUpdateAgent (com.umeng.update), which is not served.
 * A plain update check with no update server behind it: it finds no newer version than the
 * installed one and never offers an update. Only the members the app calls.
 */
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class UmengUpdateAgent {

    private static final String TAG = "UmengUpdateAgent";

    /** Whether the check also looks at the update settings (kept; nothing else reads them). */
    private static boolean updateCheckConfig = true;

    /** Whether the check runs only on Wi-Fi. */
    private static boolean updateOnlyWifi = true;

    /** Checks for a newer version of the app; there is none to offer. */
    public static void update(Context context) {
        String version = "?";
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
        // Only logs; the real agent asks its update server and may show an update dialog, and here
        // the two flags change nothing but this line.
        Log.i(TAG, "update check (config " + updateCheckConfig + ", wifi only " + updateOnlyWifi
                + "): " + version + " is the latest version, no update offered");
    }

    public static void setUpdateCheckConfig(boolean check) {
        updateCheckConfig = check;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }
}
