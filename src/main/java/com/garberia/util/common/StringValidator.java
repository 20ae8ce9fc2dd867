/*
 * Checks text for emptiness and for name characters.
 */
package com.garberia.util.common;

/**
 * 输入文字的检查
 */
public final class StringValidator {

	/**
	 * 是否为null或空字符串
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/**
	 * 名称是否含有汉字、字母和数字以外的特殊字符
	 */
	public static boolean isIllegalName(String name) {
		// The match covers the whole string, so an empty name is legal and a null name throws
		// NullPointerException.
		return !name.matches("[\u4e00-\u9fa5A-Za-z0-9]*");
	}
}
