package com.ixrolor.enjoyhealth.user;

import com.garberia.util.net.IpAddressUtil;

final class UserVerifyFetchIpRunnable implements Runnable {
	final UserVerifyActivity activity;

	UserVerifyFetchIpRunnable(UserVerifyActivity activity) {
		this.activity = activity;
	}

	/**
	 * Stores the local IP in localIp, which is later sent as the ip parameter. On failure it
	 * stays unchanged.
	 */
	public final void run() {
		try {
			activity.localIp = IpAddressUtil.getLocalIpAddress(activity.app);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
