package com.ixrolor.enjoyhealth.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-validates after each edit and copies the confirm field's current text into
 * activity.newPassword, which LoginStateTask later sends.
 */
final class StoredPasswordWatcher implements TextWatcher {
  final SettingPWDActivity activity;

  StoredPasswordWatcher(SettingPWDActivity activity) {
    this.activity = activity;
  }

  public final void afterTextChanged(Editable s) {
    activity.updateSubmitButton(activity.oldPasswordInput, activity.newPasswordInput, activity.confirmPasswordInput);
    activity.newPassword = activity.confirmPasswordInput.getText().toString();
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
