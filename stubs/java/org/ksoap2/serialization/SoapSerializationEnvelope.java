/*
 * A small stand-in for ksoap2's SoapSerializationEnvelope (org.ksoap2.serialization), as ksoap2 is
 * not served: a SOAP 1.1 envelope with header elements and the request object as body, written with
 * an XmlSerializer; the reply's result text (the only child of <MethodResponse>) or fault is read
 * back with an XmlPullParser. It has only what ApiClient and HttpTransportSE call.
 */
package org.ksoap2.serialization;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** The request object sent as the body. */
	public SoapObject bodyOut;
	/** Header elements, or null. */
	public Element[] headerOut;
	/** The service is .NET (document/literal, qualified parameters). */
	public boolean dotNet;

	private Object response;
	private String fault;

	/** The result of the call: the text of the response's result element, or null if it has none. */
	public Object getResponse() throws IOException {
		if (fault != null) {
			throw new IOException("SOAP fault: " + fault);
		}
		// A String or null here; ksoap2 returns a SoapPrimitive or SoapObject and throws its
		// SoapFault rather than a plain IOException.
		return response;
	}

	public void write(XmlSerializer xs) throws IOException {
		xs.startDocument("UTF-8", null);
		xs.setPrefix("soap", ENV);
		xs.setPrefix("xsi", SoapObject.XSI);
		xs.startTag(ENV, "Envelope");
		if (headerOut != null) {
			xs.startTag(ENV, "Header");
			for (Element header : headerOut) {
				header.write(xs);
			}
			xs.endTag(ENV, "Header");
		}
		xs.startTag(ENV, "Body");
		bodyOut.write(xs, dotNet);
		xs.endTag(ENV, "Body");
		xs.endTag(ENV, "Envelope");
		xs.endDocument();
	}

	public void parse(XmlPullParser xp) throws IOException, XmlPullParserException {
		response = null;
		fault = null;
		int event;
		do {
			event = xp.next();
		} while (event != XmlPullParser.END_DOCUMENT && !(event == XmlPullParser.START_TAG
				&& ENV.equals(xp.getNamespace()) && "Body".equals(xp.getName())));
		// the body's first element: <MethodResponse> or a fault (past the end this throws)
		xp.nextTag();
		if (ENV.equals(xp.getNamespace()) && "Fault".equals(xp.getName())) {
			fault = "";
			while (xp.next() != XmlPullParser.END_DOCUMENT) {
				if (xp.getEventType() == XmlPullParser.START_TAG && "faultstring".equals(xp.getName())) {
					fault = xp.nextText();
					break;
				}
			}
		} else if (xp.nextTag() == XmlPullParser.START_TAG) {
			// A result element with children makes nextText throw, where ksoap2 builds a
			// SoapObject.
			response = xp.nextText();
		}
	}
}
