/*
 * Resets local state once a logout succeeds: it dismisses any loading dialog, clears the
 * activity's user data, reruns initData on the cleared state, then deletes all stored family rows
 * and body records.
 */
package com.ixrolor.enjoyhealth.setting;

import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.util.LoadingDialog;

final class ClearDataTask implements Runnable {
  final SettingMainHandler handler;

  ClearDataTask(SettingMainHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    LoadingDialog.dismissIfShowing();
    handler.activity.clearUserData();
    handler.activity.initData();
    new FamilyStore(handler.activity.context).deleteAll();
    new BodyRecordStore(handler.activity.context).clearAll();
  }
}
