/*
 * Checks whether an active network is available. checkNetworkOrPrompt also shows an AlertDialog
 * when none is available, with one button that opens system settings and one that cancels.
 * isNetworkAvailable runs the same check without any UI.
 */
package com.garberia.util.net;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.garberia.util.DialogStrings;

/**
 * 网络状态检测
 */
public final class NetworkChecker
{

    /**
     * 检测网络, 不可用时弹出提示对话框
     */
    public static boolean checkNetworkOrPrompt(Context context)
    {
        boolean isAvailable = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network gives a null info, and availability stays false.
        if (manager.getActiveNetworkInfo() != null) {
            isAvailable = manager.getActiveNetworkInfo().isAvailable();
        }

        if (!isAvailable) {
            // The message and button labels come from DialogStrings.
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(DialogStrings.networkMessage);
            builder.setPositiveButton(DialogStrings.settingsButton, new WirelessSettingsListener(context)).setNeutralButton(DialogStrings.cancelButton,new DialogCancelListener()).create();
            // show() builds the dialog again and displays it; the result of the create() call
            // above is not kept.
            builder.show();
        }
        return isAvailable;
    }

    /**
     * The same check as checkNetworkOrPrompt, without a dialog.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        boolean isAvailable = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager.getActiveNetworkInfo() != null) {
            isAvailable = manager.getActiveNetworkInfo().isAvailable();
        }

        return isAvailable;
    }

}
