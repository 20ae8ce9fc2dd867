/*
 * Shows short toasts and sends empty handler messages.
 */
package com.garberia.util.message;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * 提示信息和处理器消息的工具类。
 */
public final class MessageUtil {

	/**
	 * 显示一条短提示
	 *
	 * @param context 上下文
	 * @param text 提示文字
	 */
	public static void show(Context context, String text) {
		// Toast.makeText needs a thread with a Looper, so calls belong on the main thread or on a
		// thread with its own Looper.
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示一条短提示
	 *
	 * @param context 上下文
	 * @param resId 提示文字的资源ID
	 */
	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 向处理器发送空消息
	 *
	 * @param handler 处理器
	 * @param what 消息类型
	 */
	public static void send(Handler handler, int what) {
		// The handler receives only the what code, with no data attached.
		handler.sendEmptyMessage(what);
	}
}
