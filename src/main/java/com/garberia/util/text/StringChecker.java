/*
 * Tests text for any character in the U+4E00 to U+9FA5 range.
 */
package com.garberia.util.text;

import java.util.regex.Pattern;

/**
 * 文字内容的检查
 */
public final class StringChecker {

	/** 常用汉字的范围 */
	private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

	/**
	 * 是否含有汉字
	 */
	public static boolean containsChinese(String text) {
		// find() needs one match anywhere, so an empty string gives false.
		return CHINESE.matcher(text).find();
	}
}
