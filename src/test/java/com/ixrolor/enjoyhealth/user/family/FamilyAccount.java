/*
 * Holds the shared setup and inspection helpers for the family tests. The constructor registers an
 * account on the given server, logs the app in and empties the local family table. add and
 * families call the web service directly with the account's memberId and clientKey, as another
 * phone of the account would. count and last scan the server's recorded requests, which is how the
 * tests wait and check what the app sent. syncHere and turnWheel drive the app's own family
 * loading and its wheel dialogs.
 */
package com.ixrolor.enjoyhealth.user.family;

import com.ixrolor.enjoyhealth.Background;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;

import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.ixrolor.enjoyhealth.util.net.StandInServer;
import com.ixrolor.enjoyhealth.util.sync.DataLoader;

import java.time.Duration;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import webservice.WebServiceStandIn;

/** An account on the web-service stand-in, logged in on this phone, whose members another phone adds. */
final class FamilyAccount {

	final WebServiceStandIn server;
	/**
	 * This is the account id the server returned on registration, and every direct request here
	 * sends it as memberId.
	 */
	final int memberId;
	/**
	 * This key comes from logging the app in, and every direct request here sends it with
	 * memberId.
	 */
	final String clientKey;

	/** Registers 13800138000 on the stand-in and leaves this phone logged in as login does. */
	FamilyAccount(WebServiceStandIn server) throws Exception {
		this.server = server;
		memberId = server.addAccount("13800138000", "abc123");
		Application app = RuntimeEnvironment.getApplication();
		clientKey = StandInServer.logIn(app, "13800138000", "abc123");
		// no members stored on this phone yet (the app's database outlives a test in this process)
		new FamilyStore(app).deleteAll();
	}

	/** Adds a member on the server as another phone of the account would; returns its family id. */
	int add(String name, int gender, String birthday, int height, float weight, int waist, int hip) throws Exception {
		JSONObject info = new JSONObject().put("name", name).put("gender", gender).put("birthday", birthday)
				.put("height", height).put("weight", weight).put("waistline", waist).put("hipline", hip);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("memberId", memberId);
		params.put("clientKey", clientKey);
		params.put("infoJson", info.toString());
		// Only data.family_id is returned. A response without a data object makes getJSONObject
		// throw a JSONException, which fails the calling test.
		return new JSONObject(ApiClient.callWebService("AddFamily", params)).getJSONObject("data").getInt("family_id");
	}

	/** Lets the app's family sync store the account's members here, as the screen before would have. */
	static void syncHere() throws InterruptedException {
		// A one-element array lets the lambda set the flag. The handler callback runs on the main
		// looper when loadFamilies sends its message.
		boolean[] done = new boolean[1];
		DataLoader.loadFamilies(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper(), m -> done[0] = true));
		Background.runUntil(() -> done[0]);
	}

	/** The account's members as the server keeps them. */
	JSONArray families() throws Exception {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("memberId", memberId);
		params.put("clientKey", clientKey);
		return new JSONObject(ApiClient.callWebService("GetFamiliesByMemberId", params)).getJSONObject("data")
				.getJSONArray("families");
	}

	/** How many requests of this method the stand-in has seen. */
	int count(String method) {
		// Scans every recorded request each call. It returns 0 when the method was never called,
		// which runUntil conditions rely on before the app's first request.
		int n = 0;
		for (WebServiceStandIn.Request request : server.requests()) {
			if (request.method.equals(method)) {
				n++;
			}
		}
		return n;
	}

	/** The last request of this method the stand-in has seen, or null. */
	WebServiceStandIn.Request last(String method) {
		// Each match overwrites the previous one, so the request seen last is kept.
		WebServiceStandIn.Request last = null;
		for (WebServiceStandIn.Request request : server.requests()) {
			if (request.method.equals(method)) {
				last = request;
			}
		}
		return last;
	}

	/**
	 * Opens a form row's wheel dialog, turns the wheel by a drag of that many items (up for more)
	 * and closes the dialog with its button.
	 */
	static void turnWheel(Activity form, int row, int items) {
		form.findViewById(row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Running pending main-thread work lays out the dialog, so the wheel has a height before
		// the drag is sized from it.
		shadowOf(Looper.getMainLooper()).idle();
		View wheel = dialog.findViewById(R.id.measure_wheel_food_name);
		// a drag a quarter item past the wanted one, as a finger would leave it
		float drag = (items + (items < 0 ? -0.25f : 0.25f)) * (wheel.getHeight() / 5);
		long t = SystemClock.uptimeMillis();
		float y = wheel.getHeight() / 2f;
		// The touch goes down at mid-height, moves halfway, then the full way, and repeats that
		// same point 800 ms later before lifting, so the release carries no speed.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, y - drag / 2, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 50, y - drag, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 50, y - drag, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 50, y - drag, 0));
		// the wheel settles on the item through its animation message, resent at once until its
		// scroller's time is up: the clock moves on before the looper runs it
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button writes the settled value back to the form's row, where the callers'
		// assertions read it.
		dialog.findViewById(R.id.positiveButton).performClick();
	}

}
