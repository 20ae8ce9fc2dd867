package com.ixrolor.enjoyhealth.setting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** A logged-in account for the settings screens, and waiting for their request threads. */
final class Session {

	/** The session a login leaves: Login3 at the stand-in, its key, id and name in the prefs. */
	static String logIn(Context context, String phone, String password) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("username", phone);
		params.put("password", password);
		params.put("loginIP", "127.0.0.1");
		params.put("appId", 1201);
		params.put("language", "en");
		JSONObject data = new JSONObject(ApiClient.callWebService("Login3", params)).getJSONObject("data");
		PrefsStore.saveUserName(context, phone);
		PrefsStore.saveClientKey(context, data.getString("clientKey"));
		PrefsStore.saveMemberId(context, data.getInt("id"));
		return data.getString("clientKey");
	}

	/** Lets request threads and the main looper's timers run until the condition holds (at most 10 s). */
	static void runUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}
