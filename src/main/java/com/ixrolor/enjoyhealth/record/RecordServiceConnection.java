package com.ixrolor.enjoyhealth.record;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.ixrolor.enjoyhealth.util.btservice.BluetoothLeBinder;

final class RecordServiceConnection implements ServiceConnection {
	
	final RecordMainActivity activity;
	RecordServiceConnection(RecordMainActivity activity1) {
		activity = activity1;
	}

    @Override
    public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        activity.bluetoothService = ((BluetoothLeBinder)ibinder).getService();
        if(!activity.bluetoothService.initialize())
        {
            Log.e("gh", "ServiceConnection..2///////////");
            activity.finish();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname)
    {
        if(activity.bluetoothService != null)
        {
            Log.e("gh", "ServiceConnection...3///////////");
            activity.bluetoothService.close();
            activity.bluetoothService = null;
        }
    }
}
