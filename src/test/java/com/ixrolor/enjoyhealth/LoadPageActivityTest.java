/*
 * Runs LoadPageActivity under Robolectric with a paused main looper. Without saved login data the
 * logo is visible, and a tap opens UserLoginActivity with isloadpage set. With a saved user name,
 * client key and member id, the logo is gone and RecordMainActivity opens on its own after a
 * delay. Both tests check that the page finishes and starts exactly one activity.
 */
package com.ixrolor.enjoyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixrolor.enjoyhealth.record.RecordMainActivity;
import com.ixrolor.enjoyhealth.user.UserLoginActivity;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The launcher: login for a new user, the record home screen for a logged-in one. */
@RunWith(RobolectricTestRunner.class)
public class LoadPageActivityTest {

	@Test
	public void notLoggedInTheLogoOpensLogin() {
		LoadPageActivity page = Robolectric.setupActivity(LoadPageActivity.class);
		View logo = page.findViewById(R.id.logo);
		assertEquals(View.VISIBLE, logo.getVisibility());

		logo.performClick();

		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isloadpage", false));
		assertTrue(page.isFinishing());
		// the page is left once: its timer opens nothing more
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void loggedInItOpensTheHomeScreenAfterItsDelay() {
		// The three values are saved before the activity is built, so they are already in the
		// preferences when the page starts.
		PrefsStore.saveUserName(RuntimeEnvironment.getApplication(), "13800138000");
		PrefsStore.saveClientKey(RuntimeEnvironment.getApplication(), "0123456789abcdef0123456789abcdef");
		PrefsStore.saveMemberId(RuntimeEnvironment.getApplication(), 1);
		LoadPageActivity page = Robolectric.setupActivity(LoadPageActivity.class);
		assertEquals(View.GONE, page.findViewById(R.id.logo).getVisibility());
		// Nothing starts at once; the switch waits for the main looper to advance.
		assertNull(shadowOf(page).getNextStartedActivity());

		// 2.5 s of looper time is enough to run the delayed start; the wall clock is not involved.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(RecordMainActivity.class.getName(), next.getComponent().getClassName());
		// A second read returning null shows that only one activity was started.
		assertNull(shadowOf(page).getNextStartedActivity());
		assertTrue(page.isFinishing());
	}
}
