package com.ixrolor.enjoyhealth.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import webservice.WebServiceStandIn;

/** The one SOAP call every account, family and sync job goes through, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's util.Config does not compile yet
public class ApiClientTest {

	private WebServiceStandIn server;
	private String endpoint;

	@Before
	public void startServer() throws Exception {
		server = WebServiceStandIn.start(0);
		endpoint = WebServiceConfig.bodyScaleEndpoint;
		WebServiceConfig.bodyScaleEndpoint = server.url();
	}

	@After
	public void stopServer() {
		server.stop();
		WebServiceConfig.bodyScaleEndpoint = endpoint;
	}

	private static Map<String, Object> login(String password) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("username", "13800138000");
		params.put("password", password);
		params.put("loginIP", "192.168.1.5");
		params.put("appId", 1201);
		params.put("language", "en");
		return params;
	}

	@Test
	public void callWithParametersGetsTheServersJson() throws Exception {
		int memberId = server.addAccount("13800138000", "secret88");

		JSONObject reply = new JSONObject(ApiClient.callWebService("Login3", login("secret88")));

		assertEquals(0, reply.getInt("err_code"));
		assertEquals(memberId, reply.getJSONObject("data").getInt("id"));
		assertEquals(32, reply.getJSONObject("data").getString("clientKey").length());
		WebServiceStandIn.Request seen = server.requests().get(0);
		assertEquals("Login3", seen.method);
		assertEquals("13800138000", seen.params.get("username"));
		assertEquals("1201", seen.params.get("appId"));
	}

	@Test
	public void callGivesNullWhenNothingListens() {
		server.stop();

		assertNull(ApiClient.callWebService("Login3", login("secret88")));
	}
}
