/*
 * Writes debug messages to logcat under the fixed tag "iflytek".
 */
package com.iflytek.core.log;

public final class Logger {
	public static void log(String msg) {
		android.util.Log.d("iflytek", msg);
	}
}
