/*
 * Tests the set-password screen that follows the SMS-code screen, in register mode (Flag 0) and
 * reset mode (Flag 1). open has the StandInServer issue a real code for the chosen flow and passes
 * it as an int extra. Registration is shown to check the passwords, save a new session and open
 * AddUserActivity. Reset is shown to open the login screen, where the new password then logs in
 * all the way to home.
 */
package com.ixrolor.enjoyhealth.user;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.RecordMainActivity;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;
import com.ixrolor.enjoyhealth.util.Config;
import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Set the password after the SMS code: register (Flag 0) or reset (Flag 1). */
@RunWith(RobolectricTestRunner.class)
public class UserSetPWDActivityTest {

	private static final String PHONE = "13800138000";

	@Rule
	public final StandInServer standIn = new StandInServer();

	/** Has the stand-in send an SMS code for the method, as the SMS-code screen did; gives the screen. */
	private UserSetPWDActivity open(int flag, String method) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("phoneNumber", PHONE);
		// appId 1201 is passed as the screen's code request would pass it.
		params.put("appId", 1201);
		ApiClient.callWebService(method, params);
		return Robolectric.buildActivity(UserSetPWDActivity.class, new Intent().putExtra("Flag", flag)
				.putExtra("Phone", PHONE).putExtra("VerifyCode", Integer.parseInt(standIn.server.smsCode(PHONE))))
				.setup().get();
	}

	private static void submit(UserSetPWDActivity screen, String password, String again) {
		((TextView) screen.findViewById(R.id.userSetPwdEdit)).setText(password);
		((TextView) screen.findViewById(R.id.userSetPwdEditPwdOne)).setText(again);
		screen.findViewById(R.id.userSetPwdSubmit).performClick();
	}

	@Test
	public void registerChecksPasswordsThenSavesSessionAndOpensAddMember() throws Exception {
		// Register mode, after a registration code.
		UserSetPWDActivity screen = open(0, "GetSMSVerifyCodeForRegister2");

		// A mismatch is refused first; the two fields must be equal before length is checked.
		submit(screen, "abc123", "abc124");
		assertEquals(screen.getString(R.string.error_input_mismatch), ShadowToast.getTextOfLatestToast());
		// Five characters is under the minimum, so the combination error is shown.
		submit(screen, "abc12", "abc12");
		assertEquals(screen.getString(R.string.user_error_password_combination_error), ShadowToast.getTextOfLatestToast());
		submit(screen, "abc123", "abc123");
		Background.runUntil(() -> screen.isFinishing());

		// Registration saves the user, a positive member id and a 32-character client key.
		SharedPreferences prefs = screen.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE);
		Config app = (Config) screen.getApplication();
		assertEquals(PHONE, prefs.getString("userName", null));
		assertEquals(app.getMemberId(), prefs.getInt("memberId", 0));
		assertTrue(app.getMemberId() > 0);
		assertEquals(32, prefs.getString("clientKey", "").length());
		// Registration continues to adding a member, with isSetPWDFinish set.
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(AddUserActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isSetPWDFinish", false));
	}

	@Test
	public void resetOpensLoginWhereTheNewPasswordLogsIn() throws Exception {
		// Reset needs an existing account; its old password is replaced.
		standIn.server.addAccount(PHONE, "old123");
		UserSetPWDActivity screen = open(1, "GetSMSVerifyCodeForForgotPWD2");

		submit(screen, "new123", "new123");
		Background.runUntil(() -> screen.isFinishing());
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
		// The new password is proved by logging in through the login screen this intent opens.
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
		((TextView) login.findViewById(R.id.userlogin_username_input)).setText(PHONE);
		((TextView) login.findViewById(R.id.userlogin_password_input)).setText("new123");
		login.findViewById(R.id.userlogin_login_button).performClick();
		Background.runUntil(() -> login.isFinishing());

		assertEquals(RecordMainActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}
}
