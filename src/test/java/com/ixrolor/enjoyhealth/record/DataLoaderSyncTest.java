/*
 * Tests DataLoader's sync against the server of the StandInServer rule, reading each Sync
 * request's "data" JSON back from the server's request log. The first test runs four syncs on
 * shared state. A local record goes up while a server record and a new member come down. The next
 * sync sends nothing, with the saved bodyTime. A record marked deleted goes up once and ends as a
 * single deleted row. The other two tests check that loadFamilies and syncBodies each post exactly
 * one message, both for an unreadable member and with the server stopped.
 */
package com.ixrolor.enjoyhealth.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;
import com.ixrolor.enjoyhealth.Background;
import com.ixrolor.enjoyhealth.db.HealthDatabaseHelper;
import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.ixrolor.enjoyhealth.util.net.StandInServer;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.ixrolor.enjoyhealth.util.sync.DataLoader;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webservice.WebServiceStandIn;

/**
 * The sync (DataLoader.syncBodies): members, records up and down, and what the next sync sends, a delete;
 * each sync ends with one message, when a reply cannot be read and when the network is down.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLoaderSyncTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	/** The "data" of the latest Sync request. */
	private JSONObject lastSync() throws Exception {
		// The last request logged is taken to be the Sync, so this must be called straight after a
		// sync with no other request in between.
		List<WebServiceStandIn.Request> requests = standIn.server.requests();
		return new JSONObject(requests.get(requests.size() - 1).params.get("data"));
	}

	@Test
	public void localRecordsGoUpTheServersComeDownAndTheNextSyncSendsOnlyWhatIsNew() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		int familyId = RecordTestData.loggedInWithMember(standIn.server, RecordTestData.MEMBER);
		// bodyTime before any sync; the first Sync must send this value as its timestamp.
		String since = app.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("bodyTime", null);
		BodyInfo here = new BodyInfo();		// measured on this phone
		here.setFamilyId(familyId);
		here.setWeight(70.5f);
		here.setHeight(175);
		here.setAge(40);
		here.setGender(1);
		here.setRecordDate("2015-03-08 07:30:00");
		new BodyRecordStore(app).saveRecord(here);
		// Uploaded straight to the server, so the phone learns of it only through the sync.
		RecordTestData.upload("150201070000000009", familyId, 68.0f, 480, "2015-02-01 07:00:00");	// on another phone
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("memberId", PrefsStore.getMemberId(app));
		params.put("clientKey", PrefsStore.getClientKey(app));
		params.put("infoJson", "{\"name\":\"妈妈\",\"gender\":0}");
		// Adds a second member on the server directly, outside DataLoader, so the sync has to
		// bring it down.
		ApiClient.callWebService("AddFamily", params);

		RecordTestData.sync();

		JSONObject sent = lastSync();
		assertEquals(since, sent.getString("timestamp"));
		JSONArray up = sent.getJSONArray("body");
		// Only the phone's own record goes up; the one uploaded from elsewhere is not sent back.
		assertEquals(1, up.length());
		assertEquals(here.getBodyId(), up.getJSONObject(0).getString("body_id"));
		assertEquals("2015-03-08 07:30:00", up.getJSONObject(0).getString("record_date"));
		List<BodyInfo> stored = new BodyRecordStore(app).listRawByFamily(familyId);
		assertEquals(2, stored.size());
		// Row 0 is the local record and row 1 is the downloaded one with weight 68.0.
		assertEquals("2015-03-08 07:30:00", stored.get(0).getRecordDate());
		assertEquals(68.0f, stored.get(1).getWeight(), 0f);
		assertEquals("2015-02-01 07:00:00", stored.get(1).getRecordDate());
		List<BodyStandard> members = new FamilyStore(app).loadAll();
		assertEquals(2, members.size());
		assertEquals("妈妈", members.get(1).getName());

		// The second sync has nothing new: an empty body array and, as timestamp, the bodyTime
		// saved by the first sync, which differs from the starting value.
		RecordTestData.sync();

		sent = lastSync();
		assertEquals(0, sent.getJSONArray("body").length());
		String now = app.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("bodyTime", null);
		assertEquals(now, sent.getString("timestamp"));
		assertEquals(false, now.equals(since));

		// deleted here: the next sync sends it once, and the server's copy replaces the row
		new BodyRecordStore(app).markDeleted(stored.get(0).getId());
		RecordTestData.sync();
		assertEquals(true, lastSync().getJSONArray("body").getJSONObject(0).getBoolean("is_deleted"));
		RecordTestData.sync();
		assertEquals(0, lastSync().getJSONArray("body").length());
		// Reads the table directly to count rows with this BodyID. Exactly one, with IsDeleted 1,
		// means the returning copy did not add a second row.
		Cursor rows = HealthDatabaseHelper.queryTable("Medix_Pub_Sync_Body");
		int copies = 0;
		while (rows.moveToNext()) {
			if (here.getBodyId().equals(rows.getString(rows.getColumnIndexOrThrow("BodyID")))) {
				copies++;
				assertEquals(1, rows.getInt(rows.getColumnIndexOrThrow("IsDeleted")));
			}
		}
		rows.close();
		assertEquals(1, copies);
	}

	@Test
	public void aMemberTheAppCannotReadStillEndsBothSyncs() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The member's JSON has a null weight; both loaders must still finish.
		RecordTestData.loggedInWithMember(standIn.server, "{\"name\":\"爸爸\",\"weight\":null}");	// weight left empty
		int[] ends = new int[2];
		// Each handler callback counts its messages and returns true, marking the message handled.
		DataLoader.loadFamilies(app, new Handler(Looper.getMainLooper(), m -> ++ends[0] > 0));
		DataLoader.syncBodies(app, new Handler(Looper.getMainLooper(), m -> ++ends[1] > 0));
		// Both loaders post from worker threads, so the looper is pumped until each has posted
		// once.
		Background.runUntil(() -> ends[0] == 1 && ends[1] == 1);
		assertEquals(1, ends[0]);
		assertEquals(1, ends[1]);
	}

	@Test
	public void withTheNetworkDownASyncEndsOnceAfterItsRetries() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		RecordTestData.loggedInWithMember(standIn.server, RecordTestData.MEMBER);
		// With the server stopped, every request fails and syncBodies goes through its retries.
		standIn.server.stop();
		int[] ends = new int[1];
		DataLoader.syncBodies(app, new Handler(Looper.getMainLooper(), m -> ++ends[0] > 0));
		Background.runUntil(() -> ends[0] > 0);
		// Another second of real time and looper time after the first message gives any late retry
		// a chance to post, which would push the count past 1.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, ends[0]);
	}
}
