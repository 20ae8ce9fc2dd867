/*
 * Reports whether the device has an active, available network by asking ConnectivityManager. One
 * variant also puts up a dialog when there is none. Both methods keep no state and read the active
 * network afresh on each call.
 */
package com.ixrolor.enjoyhealth.util.net;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ixrolor.enjoyhealth.R;

/** 网络状态检查类 */
public final class NetworkStatus {
	/**
	 * 判断手机是否联网，否则提示用户连接
	 * 
	 * @return 若联网则返回true，否则返回false
	 */
	public static boolean isNetworkAvailableOrPrompt(final Context context) {
		ConnectivityManager service = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// When there is no active network, getActiveNetworkInfo returns null, and this counts as
		// unavailable instead of throwing.
		boolean available = service.getActiveNetworkInfo() != null ? service
				.getActiveNetworkInfo().isAvailable() : false;
		// The dialog is only shown, not awaited: the method returns false at once while the dialog
		// is still up.
		if (!available) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setMessage(R.string.dialogHintNetwork);
			builder.setPositiveButton(R.string.dialogConfirm,
					new SettingsClickListener(context));
			builder.setNeutralButton(R.string.dialogCancel,
					new CancelClickListener());
			builder.create();
			builder.show();
		}
		return available;
	}

	/**
	 * 判断手机是否联网。
	 * 
	 * @return 若联网则返回true，否则返回false
	 */
	public static boolean isNetworkAvailable(final Context context) {
		ConnectivityManager service = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return service.getActiveNetworkInfo() != null ? service
				.getActiveNetworkInfo().isAvailable() : false;
	}
}
