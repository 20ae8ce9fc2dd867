/*
 * Dialog button handler that opens the system settings screen from the Context it was built with,
 * so the user can turn on a network connection.
 */
package com.ixrolor.enjoyhealth.util.net;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

final class SettingsClickListener implements
		android.content.DialogInterface.OnClickListener
{

	private final Context context;

	SettingsClickListener(Context context)
	{
		this.context = context;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// API 11 and above open the general settings page, and API 10 and below open the wireless
		// settings page.
		if (Build.VERSION.SDK_INT > 10)
			context.startActivity(new Intent(
					Settings.ACTION_SETTINGS));
		else
			context.startActivity(new Intent(
					Settings.ACTION_WIRELESS_SETTINGS));
	}
}
