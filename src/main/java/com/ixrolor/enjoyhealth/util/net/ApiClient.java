/*
 * Builds and sends one SOAP call to the body-scale web service, with a header holding the username
 * and password, and returns the reply as text. Every call uses the namespace, header names,
 * credentials and endpoint from WebServiceConfig, and the transport comes from SoapTransport.
 */
package com.ixrolor.enjoyhealth.util.net;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public final class ApiClient {

	/**
	 * 调用webService，返回String，出现异常时返回null。
	 * 
	 * @param name
	 *            方法名，不包括“命名空间+/”
	 */
	public static String callWebService(String name, Map values) {
		String namespace = WebServiceConfig.vendorOrgNamespace;// 命名空间
		String soapAction = namespace + name;// 包含命名空间的方法名

		// 指定WebService的命名空间和调用的方法名
		SoapObject soapObject = new SoapObject(namespace, name);
		// 添加数据
		if (values != null && !values.isEmpty()) {
			// Each key becomes a parameter name through toString and its value is added unchanged,
			// in whatever order the map iterates; a null or empty map sends a call with no
			// parameters.
			Iterator iterator = values.entrySet().iterator();
			while (iterator.hasNext()) {
				// 获取键值对的映射实体
				Map.Entry mapEntry = (Map.Entry) iterator.next();
				soapObject.addProperty(mapEntry.getKey().toString(), mapEntry.getValue());
			}
		}

		// 生成调用namespace命名空间中WebService中的name方法的SOAP请求信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
		// 把封装成SOAP对象设置为信的内容
		envelope.bodyOut = soapObject;
		// This makes ksoap2 serialize in the style that ASP.NET services expect.
		envelope.dotNet = true;

		// SOAP头：包含用户名和密码两个子元素
		org.kxml2.kdom.Element[] arrayOfHeader = new org.kxml2.kdom.Element[1];
		// The header is a single element in the same namespace, holding Username and Password
		// child elements with text values.
		arrayOfHeader[0] = new org.kxml2.kdom.Element().createElement(namespace, WebServiceConfig.soapHeaderName);
		
		org.kxml2.kdom.Element user = new org.kxml2.kdom.Element().createElement(namespace, WebServiceConfig.usernameKey); 
		org.kxml2.kdom.Element pass = new org.kxml2.kdom.Element().createElement(namespace, WebServiceConfig.passwordKey); 
		
		// 4：文本节点，2：元素节点
		user.addChild(4, WebServiceConfig.username);
		arrayOfHeader[0].addChild(2, user);
		pass.addChild(4, WebServiceConfig.password);
		arrayOfHeader[0].addChild(2, pass);
		
		envelope.headerOut = arrayOfHeader;
		
		envelope.bodyOut = soapObject;
		// The request has a 15-second timeout, set by SoapTransport.
		HttpTransportSE androidHttpTransport = new SoapTransport(WebServiceConfig.bodyScaleEndpoint);
		Object response = null;

		String result = null;
		try {
			Log.e("test", "正在请求LaughingWS——webService，请稍等.........call");
			androidHttpTransport.call(soapAction, envelope);
			Log.e("test", "正在请求webService，请稍等.........getResponse");
			response = envelope.getResponse();
		} catch (Exception e) {			
			Log.e("test", "callLaughingWS_Exception:" + e.getMessage());
			return null;
		}
		if (response != null) {
			result = response.toString();
		}else
		{
			Log.d("test","请求webService，返回空");
		}

		return result;
	}

}
