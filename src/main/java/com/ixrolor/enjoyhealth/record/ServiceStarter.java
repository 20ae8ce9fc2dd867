/*
 * Binds the activity's serviceConnection to the BLE service and also starts that service. Because
 * the service is started as well as bound, it can keep running after the binding ends.
 */
package com.ixrolor.enjoyhealth.record;

import android.content.Context;
import android.content.Intent;

import com.ixrolor.enjoyhealth.util.btservice.BluetoothLeService;

/**
 * Starts the bluetooth service
 */
final class ServiceStarter implements Runnable {
    final RecordMainActivity activity;

    ServiceStarter(final RecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        /**
         * 启动蓝牙服务BLE
         */
        final Intent gattServiceIntent = new Intent(activity, BluetoothLeService.class);
        // The binding is made through the application context, so it is not tied to this
        // activity's lifecycle; BIND_AUTO_CREATE creates the service if it is not running.
        activity.getApplicationContext().bindService(gattServiceIntent, activity.serviceConnection, Context.BIND_AUTO_CREATE);
        activity.startService(gattServiceIntent);
    }
}
