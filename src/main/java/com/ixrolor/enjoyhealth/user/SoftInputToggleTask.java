/*
 * Keyboard task for the find-password screen: the flag picks toggleSoftInput to show, or
 * hideSoftInputFromWindow with the view's window token to hide.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SoftInputToggleTask implements Runnable {

    final UserFindPWDActivity activity;
    private final View view;
    private final boolean show;

    SoftInputToggleTask(UserFindPWDActivity activity, View view, boolean show) {
        this.activity = activity;
        this.view = view;
        this.show = show;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
        // The show path toggles, so it opens the keyboard only if it was closed.
        if (show)
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        else
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
