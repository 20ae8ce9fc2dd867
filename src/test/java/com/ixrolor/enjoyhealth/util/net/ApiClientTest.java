/*
 * Checks ApiClient.callWebService against a WebServiceStandIn that the StandInServer rule starts
 * for each test. A registered account's Login3 call must return the server's JSON, and the
 * server's request log must show the method and the parameters as sent, numbers as text; with the
 * server stopped the call returns null rather than throwing.
 */
package com.ixrolor.enjoyhealth.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import webservice.WebServiceStandIn;

/** The one SOAP call every account, family and sync job goes through, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	/**
	 * appId is an Integer so the test can check it arrives as the text 1201.
	 */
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
		int memberId = standIn.server.addAccount("13800138000", "secret88");

		JSONObject reply = new JSONObject(ApiClient.callWebService("Login3", login("secret88")));

		assertEquals(0, reply.getInt("err_code"));
		assertEquals(memberId, reply.getJSONObject("data").getInt("id"));
		// A 32-character key, the same length loggedInWith stores.
		assertEquals(32, reply.getJSONObject("data").getString("clientKey").length());
		WebServiceStandIn.Request seen = standIn.server.requests().get(0);
		assertEquals("Login3", seen.method);
		assertEquals("13800138000", seen.params.get("username"));
		assertEquals("1201", seen.params.get("appId"));
	}

	@Test
	public void callGivesNullWhenNothingListens() {
		// Stopped before the call, nothing answers at the endpoint, and callWebService must give
		// null.
		standIn.server.stop();

		assertNull(ApiClient.callWebService("Login3", login("secret88")));
	}
}
