/*
 * Receives each LE scan result and reposts the device to the service handler as a
 * DeviceNameConnector, so the name check and connect run on the main thread instead of the scan
 * callback's thread.
 */
package com.ixrolor.enjoyhealth.util.btservice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

final class ScanResultCallback
        implements BluetoothAdapter.LeScanCallback
{
    final BluetoothLeService service;

    ScanResultCallback(BluetoothLeService service) {
        this.service = service;
    }

    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        service.handler.postDelayed(new DeviceNameConnector(this,device), 0L);
    }
}
