/*
 * Closes the owning SettingPWDActivity by calling finish whenever the view it is attached to is
 * clicked.
 */
package com.ixrolor.enjoyhealth.setting;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  final SettingPWDActivity activity;

  BackClickListener(SettingPWDActivity instance) {
    activity = instance;
  }

  public final void onClick(View v) {
    activity.finish();
  }
}
