package com.ixrolor.enjoyhealth.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Same as PasswordWatcher: every edit re-checks all three password fields through updateSubmitButton
 * and ignores the returned result.
 */
final class RepeatPasswordWatcher implements TextWatcher {
  final SettingPWDActivity activity;

  RepeatPasswordWatcher(SettingPWDActivity activity) {
    this.activity = activity;
  }

  public final void afterTextChanged(Editable s) {
    activity.updateSubmitButton(activity.oldPasswordInput, activity.newPasswordInput, activity.confirmPasswordInput);
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
