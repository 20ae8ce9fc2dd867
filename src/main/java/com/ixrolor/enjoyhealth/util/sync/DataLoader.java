package com.ixrolor.enjoyhealth.util.sync;

import android.content.Context;
import android.os.Handler;

import com.ixrolor.enjoyhealth.util.Config;
import com.garberia.util.ThreadUtil;

/**
 * 初始化用户数据 和 体重数据
 */
public final class DataLoader {

	/**
	 * Not written: each sync run keeps its Sync response's timestamp in a local, as two runs can
	 * overlap.
	 */
	static String lastTimestamp;

	/**
	 * Shared by both sync tasks. It is reset whenever a response arrives, and retries stop once it
	 * reaches 5.
	 */
	static int retryCount = 0;

	static Config config;

	public static void init() {
	}

	/**
	 * 获取服务端最新的family数据
	 */
	public static void loadFamilies(Context context, Handler handler) {
		try {
			ThreadUtil.startThread(new FamilySyncTask(context, handler));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 同步 family 和 体重数据
	 */
	public static void syncBodies(Context context, Handler handler) {
		try {
			ThreadUtil.startThread(new FullSyncTask(context, handler));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
