package com.ixrolor.enjoyhealth.user;

import com.garberia.util.net.IpAddressUtil;

/**
 * Stores the local IP address in activity.localIp; on any exception the field keeps its old
 * value.
 */
final class CurrentIpTask implements Runnable {

    final UserFindPWDActivity activity;

    CurrentIpTask(UserFindPWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.localIp = IpAddressUtil.getLocalIpAddress(activity.app);
            System.out.println("currentIP:" + activity.localIp);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
