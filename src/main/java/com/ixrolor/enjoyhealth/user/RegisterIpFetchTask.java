package com.ixrolor.enjoyhealth.user;

import com.garberia.util.net.IpAddressUtil;

final class RegisterIpFetchTask implements Runnable {

	final UserRegisterActivity activity;
	
	
	RegisterIpFetchTask(UserRegisterActivity userregisteractivity) {
		super();
		activity = userregisteractivity;
	}
	
	/**
	 * Runs on a worker thread. The local IP address is stored in localIp, which
	 * RegisterSubmitListener later passes on. If it fails, the previous value stays.
	 */
	public final void run() {

		try {
			// 获取ip
			activity.localIp = IpAddressUtil
					.getLocalIpAddress(activity.app);
			System.out.println("getIp currentIP=" + activity.localIp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
