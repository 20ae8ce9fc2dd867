package com.garberia.util.dialog;

import android.content.Context;
import android.os.Handler;

/**
 * Holds at most one loading dialog at a time. showLoading dismisses the earlier dialog before it
 * replaces the reference.
 */
public final class LoadingManager {
    public static LoadingDialog loadingDialog;

    public static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Call showLoading first. The Handler binds to the calling thread's Looper, and dismissal
     * follows 1000 ms later.
     */
    public static void showMessageAndDismiss(int messageId) {
        loadingDialog.setMessage(messageId);
        new Handler().postDelayed(new DismissTask(), 1000L);
    }

    public static void showLoading(Context context, int messageId) {
        dismissLoading();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(messageId);
        loadingDialog.show();
    }
}
