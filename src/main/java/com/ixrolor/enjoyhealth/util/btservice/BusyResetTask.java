/*
 * Clears the service's busy flag; GattEventReceiver posts it 3 seconds after each type 3 result
 * frame.
 */
package com.ixrolor.enjoyhealth.util.btservice;

final class BusyResetTask implements Runnable {

    final BluetoothLeService service;

    BusyResetTask(BluetoothLeService service) {
        this.service = service;
    }

    public final void run() {
        this.service.busy = false;
    }
}
