/*
 * Turns an error code into a user message, preferring a string resource.
 */
package com.garberia.util.error;

import android.content.Context;

/**
 * 服务器和网络错误码对应的提示文字
 */
public final class ErrorMessageUtil {

	/**
	 * 错误码对应的提示，即字符串资源json_error_错误码；没有这个资源时返回服务器给出的信息
	 */
	public static String getMessage(Context context, int code, String message) {
		// Looks the resource up by name at runtime: code 1002 looks for json_error_1002, and a
		// result of 0 means none exists.
		int resId = context.getResources().getIdentifier("json_error_" + code,
				"string", context.getPackageName());
		return resId != 0 ? context.getString(resId) : message;
	}
}
