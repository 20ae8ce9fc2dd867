package com.ixrolor.enjoyhealth.util.net;

import org.junit.rules.ExternalResource;

import webservice.WebServiceStandIn;

/** Starts the web-service stand-in for one test and points the app's endpoint at it. */
public class StandInServer extends ExternalResource {

	public WebServiceStandIn server;
	private String endpoint;

	@Override
	protected void before() throws Exception {
		server = WebServiceStandIn.start(0);
		endpoint = WebServiceConfig.bodyScaleEndpoint;
		WebServiceConfig.bodyScaleEndpoint = server.url();
	}

	@Override
	protected void after() {
		server.stop();
		WebServiceConfig.bodyScaleEndpoint = endpoint;
	}
}
