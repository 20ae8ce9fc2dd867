package com.ixrolor.enjoyhealth.user;

import com.garberia.util.net.IpAddressUtil;

/**
 * Stores the local IP in activity.region. Failures are printed and leave region unchanged.
 */
final class LoginIpTask implements Runnable {

    final UserLoginActivity activity;

    LoginIpTask(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.region = IpAddressUtil.getLocalIpAddress(activity.context);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
