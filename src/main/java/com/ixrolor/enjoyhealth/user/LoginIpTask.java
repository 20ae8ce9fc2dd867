package com.ixrolor.enjoyhealth.user;

import com.garberia.util.net.IpAddressUtil;

/**
 * Stores the local IP in activity.localIp. Failures are printed and leave localIp unchanged.
 */
final class LoginIpTask implements Runnable {

    final UserLoginActivity activity;

    LoginIpTask(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.localIp = IpAddressUtil.getLocalIpAddress(activity.context);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
