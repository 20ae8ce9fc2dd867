/*
 * Tests registration by phone against the StandInServer. A valid number shows a confirm dialog,
 * and confirming asks the server for an SMS code and opens UserVerifyActivity with the phone and
 * country code 86. A number that fails the format check gets a toast and no dialog, and an already
 * registered number shows the server's message and stays on the screen. Each test gets a new
 * register screen from the field initializer.
 */
package com.ixrolor.enjoyhealth.user;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garberia.util.ViewIds;
import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register with a phone number: pattern check, confirm dialog, SMS code request, SMS-code screen. */
@RunWith(RobolectricTestRunner.class)
public class UserRegisterActivityTest {

	private static final String PHONE = "13800138000";

	@Rule
	public final StandInServer standIn = new StandInServer();

	/**
	 * Built per test instance, so dialogs and toasts from one test do not carry into the next.
	 */
	private final UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();

	/** Types the phone, taps next and confirms the dialog; gives the dialog's text. */
	private String submit(String phone) {
		((TextView) register.findViewById(R.id.register_phone_input)).setText(phone);
		// The confirm dialog appears only when the number passes the format check.
		register.findViewById(R.id.register_next_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The positive button sends the code request; the dialog's text is still readable after
		// the tap.
		dialog.findViewById(ViewIds.positiveButton).performClick();
		return ((TextView) dialog.findViewById(ViewIds.subtitle)).getText().toString();
	}

	@Test
	public void confirmedPhoneGetsCodeAndOpensCodeScreen() throws Exception {
		String confirm = submit(PHONE);
		Background.runUntil(() -> register.isFinishing());

		// The dialog shows the dial code, two spaces, then the phone.
		assertTrue(confirm, confirm.endsWith("+86  " + PHONE));
		assertNotNull(standIn.server.smsCode(PHONE));
		Intent next = shadowOf(register).getNextStartedActivity();
		assertEquals(UserVerifyActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(PHONE, next.getStringExtra("Phone"));
		assertEquals("86", next.getStringExtra("Code"));
	}

	@Test
	public void badPhoneIsRefusedAndRegisteredPhoneShowsServersMessage() throws Exception {
		((TextView) register.findViewById(R.id.register_phone_input)).setText("1380013800");
		register.findViewById(R.id.register_next_button).performClick();
		assertEquals(register.getString(R.string.userRegPhoneFormatError), ShadowToast.getTextOfLatestToast());
		// No dialog means no request was sent.
		assertNull(ShadowDialog.getLatestDialog());

		// Now registered, so the server refuses to send a code.
		standIn.server.addAccount(PHONE, "abc123");
		submit(PHONE);
		// Waits for the second toast, since the first was the format error.
		Background.runUntil(() -> ShadowToast.shownToastCount() == 2);

		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		assertFalse(register.isFinishing());
		assertNull(shadowOf(register).getNextStartedActivity());
	}
}
