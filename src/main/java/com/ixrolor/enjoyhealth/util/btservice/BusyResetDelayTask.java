/*
 * Clears the service's busy flag; parseReceivedData posts it 3 seconds after each type 1 result
 * frame.
 */
package com.ixrolor.enjoyhealth.util.btservice;

final class BusyResetDelayTask implements Runnable {

    final BluetoothLeService service;

    BusyResetDelayTask(BluetoothLeService service) {
        this.service = service;
    }

    public final void run() {
        this.service.busy = false;
    }
}
