/*
 * Acts on the outcome code of an add-user save, running on the handler's Looper thread. Code 0
 * shows the success notice and runs FinishAddUserRunnable 1500 ms later; any other code shows the
 * failure notice and may add a specific toast.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.util.LoadingDialog;

final class AddUserHandler extends Handler
{
    final AddUserActivity activity;

    AddUserHandler(AddUserActivity addUserActivity) {
    this.activity = addUserActivity;
    }

    public final void handleMessage(Message msg)
    {
	Log.e("msg.what", "msg.what==" + msg.what);
	if (msg.what == 0)
	{
	    LoadingDialog.showTimedMessage(R.string.text_insert_success);
	    postDelayed(new FinishAddUserRunnable(this), 1500L);
	}else{
	    LoadingDialog.showTimedMessage(R.string.text_insert_failed);
	    // Only codes 6, 9, 19, 20, 24 and 10001 add a specific toast; any other nonzero code
	    // leaves just the timed failure notice.
	    switch (msg.what)
	    {
	        case 6:
	            activity.showToast(R.string.text_err_unkown_error);
	            break;
	        case 9:
	            activity.showToast( R.string.text_err_invalid_name);
	            break;
	        case 19:
	            activity.showToast(R.string.text_err_invalid_email);
	            break;
	        case 20:
	            activity.showToast( R.string.text_err_invalid_phone);
	            break;
	        case 24:
	            activity.showToast(R.string.text_err_invalid_birth_date);
	            break;
	        case 10001:
	            activity.showToast(R.string.text_internet_exception);
	            break;
	    }	    
	}
    }
}
