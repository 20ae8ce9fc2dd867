/*
 * Tests the forgot-password screen against the StandInServer. A registered phone gets an SMS code
 * and the screen hands over to UserVerifyActivity in reset mode, with the phone and country code
 * 86 as extras. A number that fails the format check is refused before any request, and an
 * unregistered one shows the server's not-registered message. JUnit creates a new test instance
 * for each test, so each test also gets a new screen from the field initializer.
 */
package com.ixrolor.enjoyhealth.user;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot password: the phone gets a reset code and the SMS-code screen opens in reset mode. */
@RunWith(RobolectricTestRunner.class)
public class UserFindPWDActivityTest {

	private static final String PHONE = "13800138000";

	@Rule
	public final StandInServer standIn = new StandInServer();

	/**
	 * Built once per test instance, so state from one test never reaches another.
	 */
	private final UserFindPWDActivity screen = Robolectric.buildActivity(UserFindPWDActivity.class).setup().get();

	/**
	 * Types the phone and taps next; any server call happens in the background, so callers wait
	 * for its effect.
	 */
	private void submit(String phone) {
		((TextView) screen.findViewById(R.id.userfindpwd_phone_input)).setText(phone);
		screen.findViewById(R.id.userfindpwd_next_button).performClick();
	}

	@Test
	public void registeredPhoneGetsCodeAndOpensCodeScreenInResetMode() throws Exception {
		standIn.server.addAccount(PHONE, "abc123");

		submit(PHONE);
		Background.runUntil(() -> screen.isFinishing());

		assertNotNull(standIn.server.smsCode(PHONE));
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(UserVerifyActivity.class.getName(), next.getComponent().getClassName());
		// Flag 1 marks reset mode, as opposed to 0 for registration.
		assertEquals(1, next.getIntExtra("Flag", 0));
		assertEquals(PHONE, next.getStringExtra("Phone"));
		assertEquals("86", next.getStringExtra("Code"));
	}

	@Test
	public void invalidPhoneIsRefusedAndUnregisteredOneShowsItsMessage() throws Exception {
		// This ten-digit number starting with 2 fails the phone check, so no request reaches the
		// server.
		submit("2380013800");
		assertEquals(screen.getString(R.string.error_input_wrong_phone_number), ShadowToast.getTextOfLatestToast());
		assertTrue(standIn.server.requests().isEmpty());

		submit(PHONE);
		// Waits for the second toast, since the first one was the format error.
		Background.runUntil(() -> ShadowToast.shownToastCount() == 2);

		assertEquals(screen.getString(R.string.g_not_yet_register), ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
	}
}
