/*
 * Validates the change-password form on each click and calls modifyPassword only after every check
 * passes. The checks run in order: network with a prompt, updateSubmitButton over the three
 * fields, a second network check, new and confirm equality, a special-character check, then a
 * format check. Each failure from the equality check onward shows a toast and stops.
 */
package com.ixrolor.enjoyhealth.setting;

import android.view.View;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.net.NetworkStatus;
import com.garberia.util.data.DataCheckUtil;

final class PasswordSubmitListener implements View.OnClickListener {
  final SettingPWDActivity activity;

  PasswordSubmitListener(SettingPWDActivity instance) {
    activity = instance;
  }

  public final void onClick(View v) {
    if (NetworkStatus.isNetworkAvailableOrPrompt(activity.activity) &&
        activity.updateSubmitButton(
            activity.oldPasswordInput, activity.newPasswordInput, activity.confirmPasswordInput)) {
      if (NetworkStatus.isNetworkAvailable(activity.context)) {
        if (activity.newPasswordInput.getText().toString().equals(activity.confirmPasswordInput.getText().toString())) {
          // Both character checks read the confirm field, which already equals the new password at
          // this point.
          if (DataCheckUtil.isInvalidPassword(activity.confirmPasswordInput.getText().toString())) {
            Toast.makeText(activity.context, "输入的密码含有特殊字符，请重新输入", Toast.LENGTH_SHORT).show();
          } else if (DataCheckUtil.isPasswordFormatValid(activity.confirmPasswordInput.getText().toString())) {
            activity.modifyPassword(activity.oldPasswordInput.getText().toString(), activity.newPasswordInput.getText().toString());
          } else {
            // The toast asks for a password of 6 to 30 characters that combines letters and
            // digits.
            Toast.makeText(activity.context, "密码必须由6到30位字母和数字组合，请重新输入", Toast.LENGTH_SHORT).show();
          }
        } else { activity.showToast(R.string.two_password_dfficult); }
      } else { activity.showToast(2131231120); }
    }
  }
}
