/*
 * Checks phone and password input with whole-string regular expressions.
 */
package com.garberia.util.data;

/**
 * 注册和修改密码时输入数据的检查
 */
public final class DataCheckUtil {

	/**
	 * 是否为中国大陆手机号（不带区号），例如"13812345678"
	 */
	public static boolean isPhoneNumberValid(String phone) {
		// A "+86" prefix or spaces make the number invalid, because the match must cover the whole
		// text.
		return phone.matches("1[3-9]\\d{9}");
	}

	/**
	 * 密码是否含有字母和数字以外的字符
	 */
	public static boolean isInvalidPassword(String password) {
		// An empty password passes this check, so the length is left to isPasswordFormatValid.
		return !password.matches("[0-9A-Za-z]*");
	}

	/**
	 * 密码是否由6到30位字母和数字组成
	 */
	public static boolean isPasswordFormatValid(String password) {
		return password.matches("[0-9A-Za-z]{6,30}");
	}
}
