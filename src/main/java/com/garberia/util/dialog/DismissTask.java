/*
 * Dismisses whatever LoadingManager holds in loadingDialog at the moment it runs.
 */
package com.garberia.util.dialog;

final class DismissTask implements Runnable {
    @Override
    public final void run() {
        LoadingManager.loadingDialog.dismiss();
    }
}
