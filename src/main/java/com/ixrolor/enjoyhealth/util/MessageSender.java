/*
 * Builds Messages for a Handler. sendNetworkError maps an error type to one of two fixed what
 * codes, each with a fixed Integer as obj, and postMessage builds the Message and sends it.
 */
package com.ixrolor.enjoyhealth.util;

import android.os.Handler;
import android.os.Message;

/**
 * 向Handler发送提示消息的静态工具类。
 */
public final class MessageSender {

	/**
	 * 按类型发送提示消息。
	 * @param type 消息类型
	 * @param okHandler 接收消息的Handler
	 */
	public static void sendNetworkError(int type, Handler okHandler) {
		// The first postMessage argument becomes Message.what; it is not a delay, and the message
		// is sent at once. Any type other than 2 gets the same values as type 1.
		switch (type) {
		case 1:
			// Receivers tell the cases apart by what: 2000 for type 1 and unknown types, 3000 for
			// type 2.
			postMessage(2000, okHandler, Integer.valueOf(2131230827));
			break;
		case 2:
			postMessage(3000, okHandler, Integer.valueOf(2131230826));
			break;
		default:
			postMessage(2000, okHandler, Integer.valueOf(2131230827));
			break;
		}
	}

	/**
	 * 发送消息。
	 * @param what 消息类型
	 * @param okHandler 接收消息的处理器
	 * @param obj 信息.
	 */
	public static void postMessage(int what, Handler okHandler,
            Object obj) {
		// A new Message is built each time instead of taking one from the pool with obtain.
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		// okHandler must be non-null.
		okHandler.sendMessage(message);
	}
}
