/*
 * Drives the settings menu in both login states under Robolectric, with a StandInServer rule
 * answering the web-service calls. The logged-out test marks the home screen as the caller, checks
 * the login-style header, and follows the family row through a real login screen into
 * FamilyMainActivity. The logged-in test seeds saved credentials and a package version before the
 * menu starts, then taps each row and reads the intent it started. getNextStartedActivity removes
 * the intent it returns, so every click is paired with exactly one read and the order of clicks
 * and reads must stay in step.
 */
package com.ixrolor.enjoyhealth.setting;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.RecordMainActivity;
import com.ixrolor.enjoyhealth.record.multisclalerecord.result.MoreUserGuideActivity;
import com.ixrolor.enjoyhealth.user.family.FamilyMainActivity;
import com.ixrolor.enjoyhealth.user.UserLoginActivity;
import com.ixrolor.enjoyhealth.util.Config;
import com.ixrolor.enjoyhealth.util.net.StandInServer;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings menu: its two states and where each row leads. */
@RunWith(RobolectricTestRunner.class)
public class SettingMainActivityTest {

	/**
	 * Holds the server the login screen authenticates against in the first test; accounts are
	 * added through standIn.server.
	 */
	@Rule
	public final StandInServer standIn = new StandInServer();

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Returns the class name of the next intent the menu started; because the read dequeues that
	 * intent, call it once per click.
	 */
	private static String next(SettingMainActivity menu) {
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void loggedOutTheMenuOffersLoginAndGoesThroughItToTheAskedScreen() throws Exception {
		// The account the login screen checks after the family row redirects there.
		standIn.server.addAccount("13800138000", "abc123");
		((Config) app).setCallerClass(RecordMainActivity.class); // the home screen opened the menu
		// setupActivity runs the menu through create, start and resume, so the header is filled
		// from the logged-out state before any assertion.
		SettingMainActivity menu = Robolectric.setupActivity(SettingMainActivity.class);

		// With no saved user, the name field shows the login label, the avatar and arrow are
		// visible and the logout row is gone.
		assertEquals(app.getString(R.string.login), ((TextView) menu.findViewById(R.id.tv_username)).getText().toString());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_avatar).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.rl_out_layout).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.arrow_image).getVisibility());

		// While logged out, the password row leads to login rather than to SettingPWDActivity.
		menu.findViewById(R.id.rl_pwd_layout).performClick();
		assertEquals(UserLoginActivity.class.getName(), next(menu));
		menu.findViewById(R.id.rl_family_manager).performClick();
		Intent login = shadowOf(menu).getNextStartedActivity();
		assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
		// The family row's login intent carries anim 2, and the -1 default makes a missing extra
		// fail this check.
		assertEquals(2, login.getIntExtra("anim", -1));
		// The login screen is built from the menu's own intent, so where it goes after logging in
		// depends on what that intent carried.
		UserLoginActivity loginScreen = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
		((TextView) loginScreen.findViewById(R.id.userlogin_username_input)).setText("13800138000");
		((TextView) loginScreen.findViewById(R.id.userlogin_password_input)).setText("abc123");
		loginScreen.findViewById(R.id.userlogin_login_button).performClick();
		// The checks below need the login round trip to have finished, which the finishing screen
		// marks.
		Background.runUntil(loginScreen::isFinishing);

		// The session is now saved, and because the login came from the family row it opens
		// FamilyMainActivity in manager mode instead of home.
		assertTrue(PrefsStore.isLoggedIn(app));
		Intent family = shadowOf(loginScreen).getNextStartedActivity();
		assertEquals(FamilyMainActivity.class.getName(), family.getComponent().getClassName());
		assertTrue(family.getBooleanExtra("isFamilyManager", false));
	}

	@Test
	public void loggedInTheMenuShowsTheAccountAndOpensEachScreen() throws Exception {
		// The saved user name, client key and member id make the menu start logged in; they must
		// be written before setupActivity because the header is filled during start-up.
		PrefsStore.saveUserName(app, "13800138000");
		PrefsStore.saveClientKey(app, "0123456789abcdef0123456789abcdef");
		PrefsStore.saveMemberId(app, 7);
		// Sets the installed version name to 2.3, which the info screen later shows with a v
		// prefix.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.3";
		SettingMainActivity menu = Robolectric.setupActivity(SettingMainActivity.class);

		assertEquals("13800138000", ((TextView) menu.findViewById(R.id.tv_username)).getText().toString());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_out_layout).getVisibility());
		// Logged in, the avatar is INVISIBLE rather than GONE, so it still takes its space in the
		// layout.
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.iv_avatar).getVisibility());

		// Logged in, the same password row now opens SettingPWDActivity.
		menu.findViewById(R.id.rl_pwd_layout).performClick();
		assertEquals(SettingPWDActivity.class.getName(), next(menu));
		menu.findViewById(R.id.rl_family_manager).performClick();
		Intent family = shadowOf(menu).getNextStartedActivity();
		assertEquals(FamilyMainActivity.class.getName(), family.getComponent().getClassName());
		assertTrue(family.getBooleanExtra("isFamilyManager", false));
		menu.findViewById(R.id.rl_user_guide).performClick();
		assertEquals(MoreUserGuideActivity.class.getName(), next(menu));

		// The info screen is built from the menu's intent so it reads the version set above: 2.3
		// is shown as v2.3.
		menu.findViewById(R.id.rl_info_layout).performClick();
		Intent info = shadowOf(menu).getNextStartedActivity();
		SettingInfoActivity infoScreen = Robolectric.buildActivity(SettingInfoActivity.class, info).setup().get();
		assertEquals("v2.3", ((TextView) infoScreen.findViewById(R.id.tv_info)).getText().toString());

		// The rate row sends an ACTION_VIEW market link for the app's package id.
		menu.findViewById(R.id.rl_rate_layout).performClick();
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.ixrolor.enjoyhealth", market.getDataString());
		// Turning on activity checking leaves the market intent with no handler, so the second tap
		// ends in the no-market toast.
		shadowOf(app).checkActivities(true); // no market app on this phone
		menu.findViewById(R.id.rl_rate_layout).performClick();
		assertEquals(app.getString(R.string.about_label_no_market), ShadowToast.getTextOfLatestToast());

		// Back finishes the menu and restarts home; the flag is masked out because other flags may
		// be set on the intent.
		menu.findViewById(R.id.title_ib_left).performClick();
		assertTrue(menu.isFinishing());
		Intent home = shadowOf(menu).getNextStartedActivity();
		assertEquals(RecordMainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}
