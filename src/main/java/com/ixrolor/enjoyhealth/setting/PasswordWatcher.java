package com.ixrolor.enjoyhealth.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-runs updateSubmitButton over all three password fields after each edit; the returned result is
 * not used here.
 */
final class PasswordWatcher implements TextWatcher {
  final SettingPWDActivity activity;

  PasswordWatcher(SettingPWDActivity instance) {
    activity = instance;
  }

  public final void afterTextChanged(Editable s) {
    activity.updateSubmitButton(activity.oldPasswordInput, activity.newPasswordInput, activity.confirmPasswordInput);
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
