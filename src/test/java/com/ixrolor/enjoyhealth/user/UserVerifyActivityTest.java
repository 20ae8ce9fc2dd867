/*
 * Tests the SMS-code screen in register mode (Flag 0) and reset mode (Flag 1). The screen opens
 * with a countdown; resend advances the main looper by 60 seconds so the resend label appears,
 * taps it and waits until the StandInServer has issued a code. A wrong code shows an error toast,
 * and the right one opens UserSetPWDActivity with the flag, the phone and the code as an int. In
 * reset mode the check must go to CheckSMSVerifyCodeForForgotPWD.
 */
package com.ixrolor.enjoyhealth.user;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The SMS-code screen: countdown, resend, code check, then the set-password screen. */
@RunWith(RobolectricTestRunner.class)
public class UserVerifyActivityTest {

	private static final String PHONE = "13800138000";

	@Rule
	public final StandInServer standIn = new StandInServer();

	/**
	 * Opens the screen as the register or forgot-password screen would, with country code 86.
	 */
	private static UserVerifyActivity open(int flag) {
		return Robolectric.buildActivity(UserVerifyActivity.class,
				new Intent().putExtra("Flag", flag).putExtra("Phone", PHONE).putExtra("Code", "86")).setup().get();
	}

	/** Waits out the countdown, taps resend and waits for the stand-in's SMS. */
	private String resend(UserVerifyActivity verify) throws InterruptedException {
		// Moves the main looper's clock past the countdown so the label turns into resend.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		TextView resend = verify.findViewById(R.id.userVerifyNext);
		assertEquals(verify.getString(R.string.label_resend), resend.getText().toString());
		resend.performClick();
		// Waits until the server has a code; nothing requested one before this, so a non-null
		// value means the resend went out.
		Background.runUntil(() -> standIn.server.smsCode(PHONE) != null);
		return standIn.server.smsCode(PHONE);
	}

	/**
	 * Types the code and taps userVerifyResend; resend taps userVerifyNext, so keep these two ids
	 * as they are.
	 */
	private static void submit(UserVerifyActivity verify, String code) {
		((TextView) verify.findViewById(R.id.userVerifyTxt)).setText(code);
		verify.findViewById(R.id.userVerifyResend).performClick();
	}

	@Test
	public void registerCodeIsResentCheckedAndOpensSetPassword() throws Exception {
		UserVerifyActivity verify = open(0);
		// The title joins a plus sign, the dial code, one space and the phone.
		assertEquals("+86 " + PHONE, ((TextView) verify.findViewById(R.id.userVerifyTitle)).getText().toString());
		String countdown = ((TextView) verify.findViewById(R.id.userVerifyNext)).getText().toString();
		// Just after opening, the countdown shows 50 to 59 seconds.
		assertTrue(countdown, countdown.matches("重新获取\\(5\\d秒\\)"));

		String code = resend(verify);
		Background.runUntil(() -> ShadowToast.shownToastCount() == 1);
		assertEquals(verify.getString(R.string.user_send_verify_code_again), ShadowToast.getTextOfLatestToast());
		// Sends a six-digit code that surely differs from the issued one.
		submit(verify, code.equals("111111") ? "222222" : "111111");
		Background.runUntil(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(verify.getString(R.string.user_error_verify_code_error), ShadowToast.getTextOfLatestToast());
		submit(verify, code);
		Background.runUntil(() -> verify.isFinishing());

		Intent next = shadowOf(verify).getNextStartedActivity();
		assertEquals(UserSetPWDActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getIntExtra("Flag", -1));
		assertEquals(PHONE, next.getStringExtra("Phone"));
		// The code travels to the next screen as an int, not a string.
		assertEquals(Integer.parseInt(code), next.getIntExtra("VerifyCode", 0));
	}

	@Test
	public void resetCodeIsCheckedAndOpensSetPasswordInResetMode() throws Exception {
		standIn.server.addAccount(PHONE, "abc123");
		UserVerifyActivity verify = open(1);

		String code = resend(verify);
		submit(verify, code);
		Background.runUntil(() -> verify.isFinishing());

		// Index 0 is the resend request, so index 1 is the reset-mode check.
		assertEquals("CheckSMSVerifyCodeForForgotPWD", standIn.server.requests().get(1).method);
		Intent next = shadowOf(verify).getNextStartedActivity();
		assertEquals(UserSetPWDActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("Flag", -1));
		assertEquals(Integer.parseInt(code), next.getIntExtra("VerifyCode", 0));
	}
}
