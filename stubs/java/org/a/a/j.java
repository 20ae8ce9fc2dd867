/*
 * Stand-in for the obfuscated SOAP library's envelope (org.a.a.j): a SOAP 1.1 envelope with header
 * elements and the request object as body, written with an XmlSerializer; the reply's result text
 * (the only child of <MethodResponse>) or fault is read back with an XmlPullParser. Written from
 * ApiClient's calls; the library itself is not to be had.
 */
package org.a.a;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class j {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** The request object sent as the body. */
	public h b;
	/** Header elements, or null. */
	public Element[] d;
	/** The service is .NET (document/literal, qualified parameters). */
	public boolean p;

	private Object response;
	private String fault;

	/** The result of the call: the text of the response's result element, or null if it has none. */
	public Object a() throws IOException {
		if (fault != null) {
			throw new IOException("SOAP fault: " + fault);
		}
		return response;
	}

	public void write(XmlSerializer xs) throws IOException {
		xs.startDocument("UTF-8", null);
		xs.setPrefix("soap", ENV);
		xs.setPrefix("xsi", h.XSI);
		xs.startTag(ENV, "Envelope");
		if (d != null) {
			xs.startTag(ENV, "Header");
			for (Element header : d) {
				header.write(xs);
			}
			xs.endTag(ENV, "Header");
		}
		xs.startTag(ENV, "Body");
		b.write(xs, p);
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
			response = xp.nextText();
		}
	}
}
