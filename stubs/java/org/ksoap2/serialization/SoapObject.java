/*
 * A small stand-in for ksoap2's SoapObject (org.ksoap2.serialization), as ksoap2 is not served:
 * the called web method, its namespace and its parameters in the order they are added. It has
 * only what ApiClient calls.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class SoapObject {

	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	private final String namespace;
	private final String name;
	private final List<Object[]> properties = new ArrayList<Object[]>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/** Adds a parameter; a String, a number or null. */
	public void addProperty(String name, Object value) {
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
				// Only the text is written; ksoap2 by default also adds an xsi:type attribute
				// naming each value's type.
				xs.text(String.valueOf(value));
			}
			xs.endTag(childNamespace, (String) property[0]);
		}
		xs.endTag(namespace, name);
	}
}
