/*
 * A focus listener that recolors one EditText's hint, using color resources looked up through the
 * owning activity at each focus change.
 */
package com.ixrolor.enjoyhealth.user;

import android.view.View;
import android.widget.EditText;

import com.ixrolor.enjoyhealth.R;

/**
 * 输入框焦点监听器，获取焦点后提示文字变成白色，失去焦点后变成灰色
 */
final class SetPwdHintColorListener implements View.OnFocusChangeListener {
	private final EditText hintEditText;
	/**
	 * Needed only to reach getResources() for the two color lookups.
	 */
	final UserSetPWDActivity activity;

	SetPwdHintColorListener(UserSetPWDActivity activity, EditText hintEditText) {
		this.activity = activity;
		this.hintEditText = hintEditText;
	}

	/**
	 * The color always goes to hintEditText, whichever view changed focus. White means focused,
	 * grey means unfocused.
	 */
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			hintEditText.setHintTextColor(activity.getResources().getColor(
					R.color.white));
		} else {
			hintEditText.setHintTextColor(activity.getResources().getColor(
					R.color.grey));
		}
	}
}
