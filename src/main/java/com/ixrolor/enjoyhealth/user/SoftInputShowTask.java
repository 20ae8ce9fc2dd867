/*
 * Shows or hides the soft keyboard for the login screen, using the given view's context to reach
 * the input method service and its window token to hide.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SoftInputShowTask implements Runnable {

    final UserLoginActivity activity;
    private final View view;
    private final boolean show;

    SoftInputShowTask(UserLoginActivity activity, View view, boolean show) {
        this.activity = activity;
        this.view = view;
        this.show = show;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
        // toggleSoftInput flips the current state rather than forcing it open.
        if (show)
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        else
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
