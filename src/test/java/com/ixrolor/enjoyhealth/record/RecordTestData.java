package com.ixrolor.enjoyhealth.record;

import com.ixrolor.enjoyhealth.Background;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.ixrolor.enjoyhealth.util.btservice.BluetoothLeService;
import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.ixrolor.enjoyhealth.util.net.StandInServer;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.ixrolor.enjoyhealth.util.sync.DataLoader;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import webservice.WebServiceStandIn;

/** An account on the web-service stand-in, logged in on this phone, and records another phone of it uploads. */
final class RecordTestData {

	/** Profile of the member every record test uses: a man born 1985, 175 cm, 70 kg, waist 80, hip 95. */
	static final String MEMBER = "{\"name\":\"爸爸\",\"gender\":1,\"birthday\":\"1985-06-15\",\"height\":175,"
			+ "\"weight\":70.0,\"waistline\":80,\"hipline\":95}";

	/**
	 * Registers an account with one member on the stand-in, logs this phone in as login does and
	 * lets the app's sync store the member (none for null) on a phone without records; the
	 * Bluetooth service answers the home screen's bind. Returns the member's family id.
	 */
	static int loggedInWithMember(WebServiceStandIn server, String member) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		new BodyRecordStore(app).clearAll();	// the app's database outlives a test
		// Registers the service's binder with the shadow application. The home screen's
		// bindService then connects without running the real service.
		Intent bind = new Intent(app, BluetoothLeService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
				Robolectric.buildService(BluetoothLeService.class, bind).create().get().onBind(bind));
		// Returns the new account's member id, which AddFamily needs.
		int memberId = server.addAccount("13800138000", "abc123");
		// The returned client key authorises the calls below. The login also saves it on this
		// phone.
		String clientKey = StandInServer.logIn(app, "13800138000", "abc123");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("memberId", memberId);
		params.put("clientKey", clientKey);
		params.put("infoJson", member);
		// No member means no AddFamily call, and -1 stands for the missing family id.
		int familyId = member == null ? -1 : new JSONObject(ApiClient.callWebService("AddFamily", params))
				.getJSONObject("data").getInt("family_id");
		// The first sync runs while the phone has no records. It stores the member added above, if
		// there is one.
		sync();
		return familyId;
	}

	/** Runs the app's sync and waits for its message 0. */
	static void sync() throws InterruptedException {
		// A one-element array, because the lambda cannot assign to a local variable.
		boolean[] done = new boolean[1];
		// The callback runs on the main looper and flags done on any message it receives.
		DataLoader.syncBodies(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper(), m -> done[0] = true));
		Background.runUntil(() -> done[0]);
	}

	/** Uploads one record for the member through Sync, as another phone of the account would. */
	static void upload(String bodyId, int familyId, float weight, int resistance, String recordDate) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The record starts from the member's profile fields and overrides the weight, resistance
		// and dates. The age is fixed at 40, and created, updated and record dates all equal
		// recordDate.
		JSONObject body = new JSONObject(MEMBER).put("body_id", bodyId).put("family_id", familyId).put("weight", weight)
				.put("resistance", resistance).put("age", 40).put("record_date", recordDate)
				.put("created_date", recordDate).put("updated_date", recordDate).put("is_deleted", false);
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The credentials saved by the login in loggedInWithMember; they are not set before that
		// call.
		params.put("memberId", PrefsStore.getMemberId(app));
		params.put("clientKey", PrefsStore.getClientKey(app));
		// A timestamp of "0" sends the record along with a request for everything the server
		// holds.
		params.put("data", new JSONObject().put("timestamp", "0").put("body", new JSONArray().put(body)).toString());
		ApiClient.callWebService("Sync", params);
	}

	/** Opens the home screen and lets its sync on resume run to its end. */
	static RecordMainActivity openHome(WebServiceStandIn server, Intent intent) throws InterruptedException {
		// Counts requests before opening, so the wait below sees exactly the two requests of the
		// sync on resume.
		int requests = server.requests().size();
		RecordMainActivity home = Robolectric.buildActivity(RecordMainActivity.class, intent).setup().get();
		Background.runUntil(() -> server.requests().size() == requests + 2);
		// Gives the background work after the last request a moment to finish. The looper is then
		// idled so the results it posted reach the views.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

}
