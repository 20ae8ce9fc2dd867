/*
 * Tests the change-password screen with an account already logged in through the StandInServer
 * before each test. Refused inputs are checked on the screen itself, so the server's request log
 * keeps only the setup login. A good change must send ChangePassword and then Login3 with the new
 * password, store the new client key in both the preferences and Config, and return to the
 * settings menu. A wrong old password leaves the stored key untouched. Request indexes start at 1
 * because index 0 is the setup login.
 */
package com.ixrolor.enjoyhealth.setting;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.Config;
import com.ixrolor.enjoyhealth.util.net.StandInServer;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import webservice.WebServiceStandIn;

/** Change password: the form's rules, the change with its silent new login, and the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class SettingPWDActivityTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	private final Application app = RuntimeEnvironment.getApplication();
	private SettingPWDActivity screen;
	private String clientKey;

	/**
	 * Logs in before the screen starts so the screen has a client key; clientKey keeps that first
	 * key to compare against after a change.
	 */
	@Before
	public void loggedIn() throws Exception {
		standIn.server.addAccount("13800138000", "abc123");
		clientKey = StandInServer.logIn(app, "13800138000", "abc123");
		screen = Robolectric.setupActivity(SettingPWDActivity.class);
	}

	/**
	 * Fills all three fields; an empty string counts as an unfilled field for the button.
	 */
	private void type(String old, String pw, String confirm) {
		((TextView) screen.findViewById(R.id.modify_password_edit_original)).setText(old);
		((TextView) screen.findViewById(R.id.modify_password_edit_new)).setText(pw);
		((TextView) screen.findViewById(R.id.modify_password_edit_confirm)).setText(confirm);
	}

	private void submit() {
		screen.findViewById(R.id.btn_pwd_submit).performClick();
	}

	@Test
	public void theButtonWaitsForAllFieldsAndEachRuleRefusesWithItsMessage() {
		// The button stays disabled until all three fields have text, while a mismatched
		// confirmation still enables it, so matching is only checked on submit.
		type("abc123", "newpass9", "");
		assertFalse(screen.findViewById(R.id.btn_pwd_submit).isEnabled());
		type("abc123", "newpass9", "newpass8");
		assertTrue(screen.findViewById(R.id.btn_pwd_submit).isEnabled());

		submit();
		assertEquals(app.getString(R.string.two_password_dfficult), ShadowToast.getTextOfLatestToast());
		// A space inside the new password triggers the special-character message.
		type("abc123", "new pass9", "new pass9");
		submit();
		assertEquals("输入的密码含有特殊字符，请重新输入", ShadowToast.getTextOfLatestToast());
		// new9 is four characters, under the six-character minimum, so the length and combination
		// message is shown.
		type("abc123", "new9", "new9");
		submit();
		assertEquals("密码必须由6到30位字母和数字组合，请重新输入", ShadowToast.getTextOfLatestToast());
		// None of the three refusals reached the server.
		assertEquals(1, standIn.server.requests().size()); // only the test's own login
	}

	@Test
	public void aGoodChangeLogsInAgainWithTheNewPasswordAndKeepsTheNewSession() throws Exception {
		type("abc123", "newpass9", "newpass9");
		submit();
		Background.runUntil(screen::isFinishing);

		// Index 1 is the change and index 2 the silent re-login, which must use the new password.
		List<WebServiceStandIn.Request> seen = standIn.server.requests();
		assertEquals("ChangePassword", seen.get(1).method);
		assertEquals("abc123", seen.get(1).params.get("oldPassword"));
		assertEquals("newpass9", seen.get(1).params.get("newPassword"));
		assertEquals("Login3", seen.get(2).method);
		assertEquals("newpass9", seen.get(2).params.get("password"));
		// The re-login gives a new key that replaces the old one in both the preferences and the
		// Config application.
		String newKey = PrefsStore.getClientKey(app);
		assertNotEquals(clientKey, newKey);
		assertEquals(newKey, ((Config) app).getClientKey());
		assertEquals("13800138000", PrefsStore.getUserName(app));
		assertTrue(screen.isFinishing());
		assertEquals(SettingMainActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aWrongOldPasswordShowsTheServersMessage() throws Exception {
		// The old password does not match the account, so the server refuses the change.
		type("abc999", "newpass9", "newpass9");
		submit();
		Background.runUntil(() -> ShadowToast.shownToastCount() > 0);

		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(clientKey, PrefsStore.getClientKey(app));
		// Only the setup login and the refused ChangePassword were sent; no re-login follows a
		// refusal.
		assertEquals(2, standIn.server.requests().size());
		assertFalse(screen.isFinishing());
	}
}
