/*
 * Connects RecordMainActivity to the Bluetooth LE service. On connect, it stores the service in
 * the activity and calls finish if initialize fails. On disconnect, it closes the service and
 * clears the field, which finish checks before unbinding.
 */
package com.ixrolor.enjoyhealth.record;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.ixrolor.enjoyhealth.util.btservice.BluetoothLeBinder;

final class RecordServiceConnection implements ServiceConnection {
	
	final RecordMainActivity activity;
	RecordServiceConnection(RecordMainActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder)
    {
        activity.bluetoothService = ((BluetoothLeBinder)binder).getService();
        if(!activity.bluetoothService.initialize())
        {
            Log.e("gh", "ServiceConnection..2///////////");
            // finish counts as one back press, so here it only shows the exit toast unless another
            // press came within 1.5 s.
            activity.finish();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name)
    {
        if(activity.bluetoothService != null)
        {
            Log.e("gh", "ServiceConnection...3///////////");
            activity.bluetoothService.close();
            activity.bluetoothService = null;
        }
    }
}
