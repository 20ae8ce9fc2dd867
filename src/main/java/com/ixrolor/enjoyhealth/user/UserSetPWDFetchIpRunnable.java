package com.ixrolor.enjoyhealth.user;

import com.garberia.util.net.IpAddressUtil;

final class UserSetPWDFetchIpRunnable implements Runnable {

	final UserSetPWDActivity activity;

	UserSetPWDFetchIpRunnable(UserSetPWDActivity activity) {
		this.activity = activity;
	}

	/**
	 * The local IP is stored in activity.localIp, the value changePassword later receives. On
	 * failure the exception is only printed and the field is left unchanged.
	 */
	public final void run() {
		try {
			activity.localIp = IpAddressUtil
					.getLocalIpAddress(activity.app);
			System.out.println("currentIP:" + activity.localIp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
