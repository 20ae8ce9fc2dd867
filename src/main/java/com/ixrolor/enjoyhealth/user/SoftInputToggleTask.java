package com.ixrolor.enjoyhealth.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for view.
 */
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
        InputMethodManager inputmethodmanager2 = (InputMethodManager) view.getContext().getSystemService("input_method");
        // toggleSoftInput flips the current keyboard state rather than forcing it open, so a
        // second run with show true hides it again.
        if (show)
            inputmethodmanager2.toggleSoftInput(0, 2);
        else
            inputmethodmanager2.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
