/*
 * Runs 1500 ms after AddUserHandler sees a successful save, and closes AddUserActivity. With
 * isSetPwdFinish it opens RecordMainActivity, passing that flag along, and finishes with animType
 * 1. Otherwise it syncs bodies when online, may show result pop-ups from the activity's stored
 * values, and finishes with animType 2.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.RecordMainActivity;
import com.garberia.util.net.NetworkChecker;
import com.ixrolor.enjoyhealth.util.sync.DataLoader;

final class FinishAddUserRunnable implements Runnable
{
    final AddUserHandler handler;

    FinishAddUserRunnable(AddUserHandler addUserHandler)
  {
	this.handler = addUserHandler;
  }

    public final void run()
    {
    if (handler.activity.isSetPwdFinish)
	{
	    Log.e("woca", "进入isSetPWDFinish");
	    Intent intent = new Intent(handler.activity.context, RecordMainActivity.class);
	    intent.putExtra("isSetPWDFinishend", handler.activity.isSetPwdFinish);
        handler.activity.startActivity(intent);
        handler.activity.animType = 1;
        handler.activity.finish();
    }else{
	    Log.e("whyle", "不是进入isSetPWDFinish");
	    if (NetworkChecker.isNetworkAvailable(handler.activity.activity))
		DataLoader.syncBodies(handler.activity.activity, null);
	    else
		Toast.makeText(handler.activity.activity, R.string.text_network_unavailable, 800).show();
	    // The two checks are independent, so when both hold, showResultPop runs twice with the
	    // same arguments.
	    if ((handler.activity.isFinishAllInfo) && (!handler.activity.isAddBody))
		handler.activity.showResultPop(handler.activity.resistance, handler.activity.measuredWeight, handler.activity.whichEq, handler.activity.userInfo);
	    if (handler.activity.isUpdateUserInfo)
		handler.activity.showResultPop(handler.activity.resistance, handler.activity.measuredWeight, handler.activity.whichEq, handler.activity.userInfo);
	    if (handler.activity.isAddUserCreateRecord)
	    {
		float tempature;
		int pulseRate;
			// Other whichEq values show nothing here.
			switch (handler.activity.whichEq)
			{
			case 1:
				// Each value takes two array entries as high and low parts, divided by ten:
				// entries 1 and 110 give 366 / 10.0 = 36.6. Pulse uses integer division, so 725
				// gives 72.
				tempature = (handler.activity.dataValues[1] * 256 + handler.activity.dataValues[2]) / 10.0F;
				pulseRate = (handler.activity.dataValues[3] * 256 + handler.activity.dataValues[4]) / 10;
				handler.activity.showResultPop(pulseRate, tempature, handler.activity.whichEq, handler.activity.userInfo);
				break;
			default:
				break;
			}
	    }
	    handler.activity.animType = 2;
	    handler.activity.finish();
    }
    		
    }
}
