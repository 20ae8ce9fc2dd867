/*
 * Logs out through the settings menu. The test first sets up a logged-in phone with a stored
 * member, a stored record, a cached thumbnail and the member set on the Config application.
 * Cancelling the question must change nothing and send no request. Confirming must send Logout
 * with the session's client key and reset the preferences, database, cache, application state and
 * menu. A home screen opened afterwards must ask to log in.
 */
package com.ixrolor.enjoyhealth.setting;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;
import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.RecordMainActivity;
import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.Config;
import com.ixrolor.enjoyhealth.util.net.StandInServer;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import webservice.WebServiceStandIn;

/** Log out from the settings menu: the question, then the server's Logout and the local reset. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	/**
	 * The same Application instance is shared by the preferences, the stores and the Config cast
	 * below.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void cancelKeepsTheSessionOkLogsOutAndClearsEverything() throws Exception {
		standIn.server.addAccount("13800138000", "abc123");
		String clientKey = StandInServer.logIn(app, "13800138000", "abc123");
		// Family 41 is used only by this test, for the saved family id, the stored member and the
		// record.
		PrefsStore.saveFamilyId(app, 41);
		BodyStandard mum = new BodyStandard();
		mum.setFamilyId(41);
		mum.setName("妈妈");
		new FamilyStore(app).insert(mum);
		BodyInfo record = new BodyInfo();
		record.setFamilyId(41);
		record.setWeight(55f);
		new BodyRecordStore(app).saveRecord(record);
		// The cached thumbnail wraps this bitmap, so after logout the test can check that the
		// bitmap was recycled.
		Bitmap thumbnail = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		ThumbnailCache.thumbnails = new ArrayList<Object>(Collections.singletonList(new BitmapDrawable(app.getResources(), thumbnail)));
		((Config) app).setFamily(mum);
		// Stored data is checked after the menu opens, so the baseline includes whatever the menu
		// does on setup.
		SettingMainActivity menu = Robolectric.setupActivity(SettingMainActivity.class);
		assertEquals(1, new FamilyStore(app).loadAll().size());
		assertEquals(1, new BodyRecordStore(app).listRawByFamily(41).size());

		menu.findViewById(R.id.tv_logout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(PrefsStore.isLoggedIn(app));
		// The single request is the login made by this test; cancelling sends nothing.
		assertEquals(1, standIn.server.requests().size()); // only the test's own login

		menu.findViewById(R.id.tv_logout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		TextView account = menu.findViewById(R.id.tv_username);
		// Logout finishes in the background. The wait ends when the account line shows the login
		// label.
		Background.runUntil(() -> account.getText().toString().equals(app.getString(R.string.login)));

		// Request 0 is the test's login, so index 1 is the logout call.
		WebServiceStandIn.Request logout = standIn.server.requests().get(1);
		assertEquals("Logout", logout.method);
		assertEquals(clientKey, logout.params.get("clientKey"));
		// "EnjoyHealt" is the preferences file the app uses.
		SharedPreferences prefs = app.getSharedPreferences("EnjoyHealt", 0);
		assertNull(prefs.getString("userName", null));
		assertNull(prefs.getString("clientKey", null));
		// Defaults of 0 are passed, so reading -1 proves that logout wrote -1.
		assertEquals(-1, prefs.getInt("memberId", 0));
		assertEquals(-1, prefs.getInt("FamilyID", 0));
		// The sync time is reset to "0", so the next sync starts from the beginning.
		assertEquals("0", prefs.getString("bodyTime", null));
		assertTrue(new FamilyStore(app).loadAll().isEmpty());
		assertTrue(new BodyRecordStore(app).listRawByFamily(41).isEmpty());
		assertNull(ThumbnailCache.thumbnails);
		assertTrue(thumbnail.isRecycled());
		assertNull(((Config) app).getFamily());
		assertEquals(-1, ((Config) app).getMemberId());
		// The menu swaps the logged-in area for the avatar view.
		assertEquals(View.GONE, menu.findViewById(R.id.rl_out_layout).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_avatar).getVisibility());

		// A fresh home screen, opened after logout, reads the cleared state and shows the login
		// card.
		RecordMainActivity home = Robolectric.setupActivity(RecordMainActivity.class);
		TextView card = home.findViewById(R.id.family_item_login_or_adduser);
		assertEquals(View.VISIBLE, card.getVisibility());
		assertEquals("请登录", card.getText().toString());
	}
}
