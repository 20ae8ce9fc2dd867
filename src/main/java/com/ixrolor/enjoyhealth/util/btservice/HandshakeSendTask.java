/*
 * Sends a fixed six-byte command through writeCharacteristic; GattEventReceiver schedules it 500
 * ms after setting up type 3 notifications.
 */
package com.ixrolor.enjoyhealth.util.btservice;

final class HandshakeSendTask implements Runnable
{

    final BluetoothLeService service;

    HandshakeSendTask(BluetoothLeService service)
    {
        this.service = service;
    }

    public final void run()
    {
        byte[] handshakeSend = {-3, -3, -6, 5, 13, 10};
        service.writeCharacteristic(handshakeSend);
    }
}
