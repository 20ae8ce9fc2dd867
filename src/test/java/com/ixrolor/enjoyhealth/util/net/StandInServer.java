/*
 * A JUnit rule: before each test it starts a WebServiceStandIn and points the static
 * WebServiceConfig.bodyScaleEndpoint at it, and afterwards stops it and restores the earlier
 * endpoint, so the change never reaches other tests. logIn makes a real Login3 call through
 * ApiClient and stores the reply's key and id in PrefsStore as a login would; it needs the rule's
 * server running.
 */
package com.ixrolor.enjoyhealth.util.net;

import android.content.Context;

import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import webservice.WebServiceStandIn;

/** Starts the web-service stand-in for one test and points the app's endpoint at it. */
public class StandInServer extends ExternalResource {

	public WebServiceStandIn server;
	private String endpoint;

	@Override
	protected void before() throws Exception {
		server = WebServiceStandIn.start(0);
		// Saved before overwriting so that after() can put it back.
		endpoint = WebServiceConfig.bodyScaleEndpoint;
		WebServiceConfig.bodyScaleEndpoint = server.url();
	}

	@Override
	protected void after() {
		server.stop();
		WebServiceConfig.bodyScaleEndpoint = endpoint;
	}

	/** The session a login leaves: Login3 at the stand-in, its key, id and name in the prefs. */
	public static String logIn(Context context, String phone, String password) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("username", phone);
		params.put("password", password);
		params.put("loginIP", "127.0.0.1");
		params.put("appId", 1201);
		params.put("language", "en");
		// When the call fails callWebService gives null, and building a JSONObject from it throws,
		// failing the test.
		JSONObject data = new JSONObject(ApiClient.callWebService("Login3", params)).getJSONObject("data");
		PrefsStore.saveUserName(context, phone);
		PrefsStore.saveClientKey(context, data.getString("clientKey"));
		PrefsStore.saveMemberId(context, data.getInt("id"));
		return data.getString("clientKey");
	}
}
