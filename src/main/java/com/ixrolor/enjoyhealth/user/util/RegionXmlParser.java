/*
 * Reads a region XML stream into a list of Region objects with a pull parser. A region start tag
 * begins a Region, and the id, name, regex and code child tags fill its fields from their text.
 * The region end tag then adds the Region to the list.
 */
package com.ixrolor.enjoyhealth.user.util;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 地区xml解析
 */
public final class RegionXmlParser {

	/**
	 * 读取地区数据的XML文件，得到Region对象的列表
	 * 
	 * @param in
	 *            输入流
	 * @return Region的List
	 */
	public static List parseRegions(InputStream in) throws IOException,
			XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "UTF-8");
		// 获取事件类型
		int eventType = parser.getEventType();
		Region current = null;
		List list = null;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// The list is created at START_DOCUMENT, so a document with no regions yields an
				// empty list.
				list = new ArrayList();
				break;
			case XmlPullParser.START_TAG:
				if (parser.getName().equals("region")) {
					current = new Region();
				} else if (parser.getName().equals("id")) {
					// Steps to the text event to read the value, and the loop's own next() then
					// moves past it; child tags must sit inside a region, since current is null
					// otherwise.
					eventType = parser.next();
					// Non-numeric id text throws NumberFormatException.
					current.setId(Integer.parseInt(parser.getText()));
				} else if (parser.getName().equals("name")) {
					eventType = parser.next();
					current.setName(parser.getText());
				} else if (parser.getName().equals("regex")) {
					eventType = parser.next();
					current.setRegex(parser.getText());
				} else if (parser.getName().equals("code")) {
					eventType = parser.next();
					current.setCode(parser.getText());
				}
				break;
			case XmlPullParser.END_TAG:
				if (parser.getName().equals("region")) {
					list.add(current);
					current = null;
				}
				break;
			}
			// 解析下一个
			eventType = parser.next();
		}
		return list;
	}
}
