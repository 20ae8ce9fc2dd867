/*
 * Runs on the service handler for each scan result and connects only to a device whose trimmed
 * name is exactly ElecScalesBH, setting deviceType to 2 first. A device with a null or other name
 * is ignored. Repeated results for the same device call connect again, which returns without doing
 * anything while a connection attempt is in progress.
 */
package com.ixrolor.enjoyhealth.util.btservice;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

final class DeviceNameConnector
        implements Runnable
{
    private final BluetoothDevice device;
    final ScanResultCallback scanCallback;

    DeviceNameConnector(ScanResultCallback scanCallback,BluetoothDevice device)
    {
        this.scanCallback = scanCallback;
        this.device = device;
    }

    public final void run()
    {
        String name = this.device.getName();
        if (name != null)
        {
            name = name.trim();
            boolean isScale = false;
            if (name.equals("ElecScalesBH")) {
                isScale = true;
                this.scanCallback.service.deviceType = 2;
            }

            if (isScale) {
                Log.e("test", "4.0deviceName::" + name);
                this.scanCallback.service.connect(this.device.getAddress());
            }

        }
    }
}
