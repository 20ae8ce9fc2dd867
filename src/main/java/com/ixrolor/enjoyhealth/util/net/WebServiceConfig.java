/*
 * Package-private connection settings for the SOAP clients: namespaces, endpoints, SOAP header
 * element names and credentials. Every field is a mutable static string. ApiClient reads
 * vendorOrgNamespace and bodyScaleEndpoint, together with the header name, key names and
 * credentials that lack the Alt suffix.
 */
package com.ixrolor.enjoyhealth.util.net;

public final class WebServiceConfig {

	static String healthNamespace = "http://service.partner-a.example/";
	static String healthEndpoint = "http://www.partner-b.example:8486/partner_web/services/partner_web?wsdl";

	static String vendorNamespace = "http://vendor.example/";
	static String vendorEndpoint = "http://pub.vendor.example/WebService.asmx";

	static String soapHeaderName = "MXSoapHeader";
	static String usernameKey = "Username";
	static String passwordKey = "Password";

	static String username = "YOUR_USERNAME";
	static String password = "YOUR_PASSWORD";

	//体脂秤
	static String vendorNamespaceAlt = "http://vendor.example/";
	static String vendorEndpointAlt = "http://pub.vendor.example/WebService.asmx";
	
	static String vendorOrgNamespace = "http://vendor-org.example/";
	/**
	 * The JVM system property bodyscale.endpoint replaces this default. It is read only once, when
	 * the class is initialized, so a later change to the property has no effect.
	 */
	static String bodyScaleEndpoint = System.getProperty("bodyscale.endpoint", "http://bodyscale.acmebrand.example/WebService.asmx");

	static String soapHeaderNameAlt = "MXSoapHeader";
	static String usernameKeyAlt = "Username";
	static String passwordKeyAlt = "Password";

	static String usernameAlt = "YOUR_USERNAME";
	static String passwordAlt = "YOUR_PASSWORD";

}
