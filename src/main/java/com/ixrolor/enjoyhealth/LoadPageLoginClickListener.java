/*
 * Click handler that passes its own class to the activity's app setCallerClass, opens
 * UserLoginActivity with extra isloadpage set to true, calls LoadPageActivity.onLeavePage, then
 * finishes the activity so it leaves the back stack.
 */
package com.ixrolor.enjoyhealth;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.user.UserLoginActivity;

final class LoadPageLoginClickListener
  implements View.OnClickListener
{
  final LoadPageActivity activity;

  LoadPageLoginClickListener(LoadPageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.app.setCallerClass(getClass());
    Intent intent = new Intent(this.activity.context, UserLoginActivity.class);
    intent.putExtra("isloadpage", true);
    this.activity.startActivity(intent);
    LoadPageActivity.onLeavePage(this.activity);
    this.activity.finish();
  }
}
