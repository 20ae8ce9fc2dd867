/*
 * Stand-in for the obfuscated SOAP library's request object (org.a.a.h): the called web method,
 * its namespace and its parameters in the order they are added. Written from ApiClient's calls;
 * the library itself is not to be had.
 */
package org.a.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class h {

	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	private final String namespace;
	private final String name;
	private final List<Object[]> properties = new ArrayList<Object[]>();

	public h(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/** Adds a parameter; a String, a number or null. */
	public void b(String name, Object value) {
		properties.add(new Object[] { name, value });
	}

	/**
	 * Writes the method element. .NET services (dotNet) want the parameters in the method's
	 * namespace; otherwise they are unqualified.
	 */
	void write(XmlSerializer xs, boolean dotNet) throws IOException {
		xs.setPrefix(dotNet ? "" : "m", namespace);
		xs.startTag(namespace, name);
		String childNamespace = dotNet ? namespace : "";
		for (Object[] property : properties) {
			xs.startTag(childNamespace, (String) property[0]);
			Object value = property[1];
			if (value == null) {
				xs.attribute(XSI, "nil", "true");
			} else {
				xs.text(String.valueOf(value));
			}
			xs.endTag(childNamespace, (String) property[0]);
		}
		xs.endTag(namespace, name);
	}
}
