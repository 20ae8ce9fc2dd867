/*
 * Recolours an EditText's hint as focus changes, using the hover hint colour while focus is held
 * and the normal hint colour once it is lost.
 */
package com.ixrolor.enjoyhealth.setting;

import android.view.View;
import android.widget.EditText;

import com.ixrolor.enjoyhealth.R;

final class HintColorFocusListener implements View.OnFocusChangeListener {
  private final EditText hintTarget;
  final SettingPWDActivity activity;

  HintColorFocusListener(SettingPWDActivity instance, EditText edittext) {
    activity = instance;
    hintTarget = edittext;
  }

  public final void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      // The colour goes to hintTarget, not to v, so the field that is recoloured need not be the
      // view whose focus changed.
      hintTarget.setHintTextColor(activity.getResources().getColor(R.color.hint_color_hover));
    } else {
      hintTarget.setHintTextColor(activity.getResources().getColor(R.color.hint_color));
    }
  }
}
