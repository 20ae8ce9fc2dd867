package com.ixrolor.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * After every edit to the password, checkLoginInputs re-checks both the phone and password fields. Its
 * return value is ignored.
 */
final class PasswordTextWatcher implements TextWatcher {

    final UserLoginActivity activity;

    PasswordTextWatcher(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        UserLoginActivity.checkLoginInputs(activity, activity.phoneInput, activity.passwordInput);
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i2, int j2, int k2) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i2, int j2, int k2) {
    }
}
