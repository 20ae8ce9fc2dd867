/*
 * Tests the login screen as it opens from the splash page, against the StandInServer. The first
 * test prepares an account with one family member by calling the web service directly, then logs
 * in through the screen. It checks that the session lands in the EnjoyHealt preferences and in
 * Config, that the member is stored through FamilyStore, and that home opens. The second test
 * shows that a password with Chinese characters is refused locally and that a wrong password shows
 * the server's error and keeps the screen open.
 */
package com.ixrolor.enjoyhealth.user;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import com.garberia.util.ViewIds;
import com.garberia.util.entity.body.BodyStandard;
import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.RecordMainActivity;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.util.Config;
import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in from the splash screen's login button (isloadpage) against the web-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

	private static final String PHONE = "13800138000";

	@Rule
	public final StandInServer standIn = new StandInServer();

	/**
	 * Opens the screen with isloadpage set, as the splash page's login button does.
	 */
	private UserLoginActivity open() {
		return Robolectric.buildActivity(UserLoginActivity.class, new Intent().putExtra("isloadpage", true))
				.setup().get();
	}

	private static void type(UserLoginActivity login, String phone, String password) {
		((TextView) login.findViewById(R.id.userlogin_username_input)).setText(phone);
		((TextView) login.findViewById(R.id.userlogin_password_input)).setText(password);
	}

	@Test
	public void loginSavesSessionAndMembersThenOpensHome() throws Exception {
		// addAccount returns the member id, which the saved session must repeat.
		int memberId = standIn.server.addAccount(PHONE, "abc123");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("username", PHONE);
		params.put("password", "abc123");
		// Logs in directly to get a client key, which is needed only to authorize the AddFamily
		// call below.
		String clientKey = new JSONObject(ApiClient.callWebService("Login3", params)).getJSONObject("data")
				.getString("clientKey");
		params.clear();
		params.put("memberId", memberId);
		params.put("clientKey", clientKey);
		// One member record; the login through the screen must later store its name and phone
		// locally.
		params.put("infoJson", "{\"name\":\"妈妈\",\"phone\":\"13900139000\",\"gender\":0,\"height\":160}");
		int familyId = new JSONObject(ApiClient.callWebService("AddFamily", params)).getJSONObject("data")
				.getInt("family_id");
		UserLoginActivity login = open();
		Button button = login.findViewById(R.id.userlogin_login_button);

		((TextView) login.findViewById(R.id.userlogin_username_input)).setText(PHONE);
		// With only the phone typed, the login button stays disabled.
		assertFalse(button.isEnabled());
		((TextView) login.findViewById(R.id.userlogin_password_input)).setText("abc123");
		button.performClick();
		Background.runUntil(() -> login.isFinishing());

		// The session is read back from the EnjoyHealt preferences file, as the screen saved it.
		SharedPreferences prefs = login.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE);
		assertEquals(PHONE, prefs.getString("userName", null));
		assertEquals(memberId, prefs.getInt("memberId", 0));
		Config app = (Config) login.getApplication();
		// The 32-character client key in Config must equal the one saved in the preferences.
		assertEquals(32, app.getClientKey().length());
		assertEquals(prefs.getString("clientKey", null), app.getClientKey());
		assertEquals(memberId, app.getMemberId());
		// The member added on the server before login is now stored locally, with the ids returned
		// above.
		List<BodyStandard> members = new FamilyStore(login).loadAll();
		assertEquals(1, members.size());
		assertEquals(familyId, members.get(0).getFamilyId());
		assertEquals(memberId, members.get(0).getMemberId());
		assertEquals("妈妈", members.get(0).getName());
		assertEquals("13900139000", members.get(0).getPhone());
		// The loading dialog ends on the success message before home opens.
		assertEquals(login.getString(R.string.g_response_login_success),
				((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.loadingMessage)).getText().toString());
		assertEquals(RecordMainActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// Wi-Fi is on but not connected: the address comes from the network interfaces.
		assertNotEquals("0.0.0.0", login.localIp);
	}

	@Test
	public void chinesePasswordIsRefusedAndWrongOneShowsServersError() throws Exception {
		standIn.server.addAccount(PHONE, "abc123");
		UserLoginActivity login = open();

		// Chinese characters in the password are refused before any request is made.
		type(login, PHONE, "密码abc");
		login.findViewById(R.id.userlogin_login_button).performClick();
		assertEquals(login.getString(R.string.g_input_no_chinese), ShadowToast.getTextOfLatestToast());
		assertTrue(standIn.server.requests().isEmpty());

		// A wrong but well-formed password goes to the server.
		type(login, PHONE, "abc124");
		login.findViewById(R.id.userlogin_login_button).performClick();
		// Waits for the second toast, since the first was the Chinese-character refusal.
		Background.runUntil(() -> ShadowToast.shownToastCount() == 2);

		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// After a refused login no screen is started.
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
