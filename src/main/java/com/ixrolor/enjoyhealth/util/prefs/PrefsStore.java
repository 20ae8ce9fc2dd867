package com.ixrolor.enjoyhealth.util.prefs;

import android.content.Context;

/**
 * 读写SharedPreferences中保存的登录信息。
 */
public final class PrefsStore {

	/**
	 * 在SharedPreference中保存用户名称。
	 * @param context 上下文
	 * @param userName 用户名称
	 * @return 是否保存成功
	 */
	public static boolean saveUserName(Context context, String userName) {
		// Every entry lives in the "EnjoyHealt" file in private mode (0). commit() writes
		// synchronously and returns whether the write succeeded.
		return context.getSharedPreferences("EnjoyHealt", 0).edit()
				.putString("userName", userName).commit();
	}

	/**
	 * 从SharedPreference中获取用户名称。
	 * @param context 上下文
	 * @return 用户名称
	 */
	public static String getUserName(Context context) {
		return context.getSharedPreferences("EnjoyHealt", 0).getString(
				"userName", null);
	}

	/**
	 * 在SharedPreference中保存clientKey。
	 * @param context 上下文
	 * @param clientKey key
	 * @return 是否保存成功
	 */
	public static boolean saveClientKey(Context context, String clientKey) {
		return context.getSharedPreferences("EnjoyHealt", 0).edit()
				.putString("clientKey", clientKey).commit();
	}

	/**
	 * 从SharedPreference中获取clientKey。
	 * @param context 上下文
	 * @return clientKey
	 */
	public static String getClientKey(Context context) {
		return context.getSharedPreferences("EnjoyHealt", 0).getString(
				"clientKey", null);
	}

	/**
	 * 在SharedPreference中保存memberId。
	 * @param context 上下文
	 * @param memberId key
	 * @return 是否保存成功
	 */
	public static boolean saveMemberId(Context context, int memberId) {
		return context.getSharedPreferences("EnjoyHealt", 0).edit()
				.putInt("memberId", memberId).commit();
	}

	/**
	 * 从SharedPreference中获取memberId。
	 * @param context 上下文
	 * @return memberId，没有时为-1
	 */
	public static int getMemberId(Context context) {
		// -1 is the "no member" value that isLoggedIn and Config.getMemberId test for.
		return context.getSharedPreferences("EnjoyHealt", 0).getInt("memberId", -1);
	}

	/**
	 * 在SharedPreference中保存FamilyID。
	 * @param context 上下文
	 * @param familyID key
	 * @return 是否保存成功
	 */
	public static boolean saveFamilyId(Context context, int familyID) {
		return context.getSharedPreferences("EnjoyHealt", 0).edit()
				.putInt("FamilyID", familyID).commit();
	}

	/**
	 * 在SharedPreference中保存bodyTime。
	 * @param context 上下文
	 * @param bodyTime 保存在 key "bodyTime" 下的值
	 * @return 是否保存成功
	 */
	public static boolean saveBodyTime(Context context, String bodyTime) {
		// The bodyTime argument is stored under the "bodyTime" key.
		return context.getSharedPreferences("EnjoyHealt", 0).edit()
				.putString("bodyTime", bodyTime).commit();
	}

	/**
	 * 判断是不是登录。
	 * @param context 上下文
	 * @return 是否为一个已登录的用户
	 */
	public static boolean isLoggedIn(Context context) {
		String userName = getUserName(context);
		String clientKey = getClientKey(context);
		int memberId = getMemberId(context);

		// Logged in only when name, key and member id are all stored. A stored member id of 0
		// still counts as logged in here, while Config.getMemberId treats 0 as not loaded.
		return userName != null && clientKey != null && memberId != -1;
	}

	/**
	 * 从SharedPreference中获取。
	 * @param context 上下文
	 * @return FamilyID
	 */
	public static int getFamilyId(Context context) {
		return context.getSharedPreferences("EnjoyHealt", 0)
				.getInt("FamilyID", -1);
	}

	/**
	 * 读取FristClickToLogin标记。
	 * @param context 上下文
	 * @return 标记值，没有时为false
	 */
	public static boolean isFirstClickToLogin(Context context) {
		// The key is matched literally, so any writer must use the same string.
		return context.getSharedPreferences("EnjoyHealt", 0)
				.getBoolean("FristClickToLogin", false);
	}
}
