/*
 * Runnable that, when run, starts RecordMainActivity from the held activity, calls
 * LoadPageActivity.onLeavePage on it, then finishes it, closing that page after the hand-off.
 */
package com.ixrolor.enjoyhealth;

import android.content.Intent;

import com.ixrolor.enjoyhealth.record.RecordMainActivity;

final class LoadPageRecordJumper
  implements Runnable
{
  final LoadPageActivity activity;

  LoadPageRecordJumper(LoadPageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.startActivity(new Intent(this.activity, RecordMainActivity.class));
    LoadPageActivity.onLeavePage(this.activity);
    this.activity.finish();
  }
}
