/*
 * A small stand-in for ksoap2's HttpTransportSE (org.ksoap2.transport), as ksoap2 is not served:
 * posts the envelope as a SOAP 1.1 request (text/xml, SOAPAction header) to the service URL and
 * reads the reply into the envelope. It has only what ApiClient and SoapTransport call.
 */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class HttpTransportSE {

	private static final int TIMEOUT = 20 * 1000;

	private final String url;

	private final int timeout;

	public HttpTransportSE(String url) {
		this(url, TIMEOUT);
	}

	/** A transport whose connect and read timeouts are the given milliseconds. */
	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/** Calls the service: sends the envelope's request, then fills in its response. */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		XmlSerializer xs = new KXmlSerializer();
		xs.setOutput(request, "UTF-8");
		envelope.write(xs);
		xs.flush();

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// A null soapAction is sent here as the quoted word null, unlike ksoap2, whose
			// HttpTransportSE sends an empty quoted action ("") in that case.
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			connection.setFixedLengthStreamingMode(request.size());
			OutputStream out = connection.getOutputStream();
			request.writeTo(out);
			out.close();

			// a SOAP fault comes with status 500 and is read like any reply
			InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
					: connection.getErrorStream();
			if (in == null) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			try {
				XmlPullParser xp = new KXmlParser();
				xp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
				xp.setInput(in, null);
				envelope.parse(xp);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
