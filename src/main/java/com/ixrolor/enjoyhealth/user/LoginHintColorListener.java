/*
 * A focus listener that switches hintField's hint color between two color resources, which are
 * looked up through the activity's Resources on every focus change.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;
import android.widget.EditText;

import com.ixrolor.enjoyhealth.R;

/**
 * Colors hintField's hint black while the listened view has focus, and edittext_hint otherwise.
 * That view need not be hintField itself.
 */
final class LoginHintColorListener implements android.view.View.OnFocusChangeListener {

    /**
     * Used only to reach getResources() for the color lookups.
     */
    final UserLoginActivity activity;
    private final EditText hintField;

    LoginHintColorListener(UserLoginActivity activity, EditText hintField) {
        this.activity = activity;
        this.hintField = hintField;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only hasFocus picks the color, so one listener can serve any view that should drive this
        // hint.
        if (hasFocus)
            hintField.setHintTextColor(activity.getResources().getColor(R.color.black));
        else
            hintField.setHintTextColor(activity.getResources().getColor(R.color.edittext_hint));
    }
}
