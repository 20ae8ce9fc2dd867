/*
 * HTTP transport that always uses a 15-second timeout, whatever endpoint it is built with.
 */
package com.ixrolor.enjoyhealth.util.net;

/**
 * SOAP请求的传输类。
 */
public final class SoapTransport extends org.ksoap2.transport.HttpTransportSE {
	private int timeout = 30 * 1000;

	public SoapTransport(String endpoint) {
		super(endpoint, 15 * 1000);
		timeout = 15 * 1000;
	}
}
