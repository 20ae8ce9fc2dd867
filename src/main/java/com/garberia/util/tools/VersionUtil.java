/*
 * Looks up the app's own package info by its package name through PackageManager.
 */
package com.garberia.util.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version.
 */
public final class VersionUtil {

	/** The versionCode of the app, 1 when the package cannot be read. */
	public static int getVersionCode(Context context) {
		try {
			// Flag 0 asks for no extra package details, because only versionCode is read.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 1;
		}
	}
}
