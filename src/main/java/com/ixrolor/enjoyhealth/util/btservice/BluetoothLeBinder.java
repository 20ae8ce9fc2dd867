/*
 * Wraps the BluetoothLeService given at construction so that whoever holds this Binder can reach
 * it through getService.
 */
package com.ixrolor.enjoyhealth.util.btservice;

import android.os.Binder;

public final class BluetoothLeBinder extends Binder {
    final BluetoothLeService service;
    public BluetoothLeBinder(final BluetoothLeService service) {
        this.service = service;
    }

    public final BluetoothLeService getService() {
        return service;
    }
}
