package com.ixrolor.enjoyhealth.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 向友盟统计上报自定义事件。
 */
public final class UmengEventLogger {
	/**
	 * 需要用到的上下文。
	 */
	private Context context;

	/** Event被统计的事件的唯一标识符。 */
	private String eventId;

	/**
	 * 实例化统计类。
	 * @param context 上下文
	 * @param eventId 需要被统计的事件的唯一标识符
	 */
	public UmengEventLogger(Context context, String eventId) {
		this.context = context;
		this.eventId = eventId;
	}

	/**
	 * 记录一个统计事件。
	 * @param key 事件关键字
	 * @param value 事件描述
	 */
	public final void logEvent(String key, String value) {
		// A new single-entry map is built per call, so events never share attributes.
		HashMap<String, String> attributes = new HashMap<String, String>();
		attributes.put(key, value);
		MobclickAgent.onEvent(context, eventId, attributes);
	}
}
