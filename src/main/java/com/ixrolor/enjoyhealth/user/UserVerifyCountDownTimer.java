/*
 * Drives the resend button on the verification screen. While counting down, the button is disabled
 * and shows the seconds left. When time runs out, it becomes clickable again with resend text.
 */
package com.ixrolor.enjoyhealth.user;

import android.os.CountDownTimer;

import com.ixrolor.enjoyhealth.R;

final class UserVerifyCountDownTimer extends CountDownTimer {
	final UserVerifyActivity activity;

	public UserVerifyCountDownTimer(UserVerifyActivity activity) {
		// 60 s countdown, ticking once a second
		super(60000, 1000);
		this.activity = activity;
	}

	public void onFinish() {
		// This is the only place that makes the button clickable again; every tick disables it.
		activity.sendCodeButton.setClickable(true);
		activity.sendCodeButton.setText(R.string.label_resend);
		activity.sendCodeButton.setBackgroundResource(R.drawable.btshape);
		activity.sendCodeButton.setTextColor(activity.getResources().getColor(
				2131034174));
	}

	public void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setClickable(false);
		// Integer division truncates, so 45,300 ms left shows 45.
		int seconds = (int) (millisUntilFinished / 1000L);
		// The label is built as resendText, then the seconds, then sendingText.
		activity.sendCodeButton.setText(activity.resendText + seconds + activity.sendingText);
		activity.sendCodeButton.setBackgroundResource(R.drawable.btshapech);
		activity.sendCodeButton.setTextColor(activity.getResources().getColor(
				R.color.hist));
	}
}
