package com.ixrolor.enjoyhealth.setting;

import com.ixrolor.enjoyhealth.util.net.SessionHelper;

final class LoadSessionTask implements Runnable {
  final SettingPWDActivity activity;

  LoadSessionTask(SettingPWDActivity instance) {
    activity = instance;
  }

  /**
   * Exceptions are printed and swallowed, so localIp keeps its earlier value when loading
   * fails.
   */
  public final void run() {
    try {
      activity.localIp = SessionHelper.getLocalIpAddress(activity.app);
    } catch (Exception e) { e.printStackTrace(); }
  }
}
