/*
 * Handles the service's GATT broadcasts and the system Bluetooth state broadcasts for
 * BluetoothLeService, working through its package-private fields. Connection, discovery and
 * disconnection post message codes 900, 901 and 902 with the device type name. Discovery then
 * enables notification on the characteristics chosen by deviceType, and a disconnect closes the
 * connection and restarts scanning. Data broadcasts are decoded per deviceType: type 2 forwards
 * unsigned values as they are, type 1 goes through parseReceivedData, and type 3 is parsed here.
 * Adapter and A2DP state broadcasts share one counter that resets on the first broadcast and
 * rescans on the fourth.
 */
package com.ixrolor.enjoyhealth.util.btservice;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixrolor.enjoyhealth.util.MessageSender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class GattEventReceiver extends BroadcastReceiver {

    final BluetoothLeService service;
    GattEventReceiver(BluetoothLeService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if ("com.garberia.util.ble.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
            //发送已经发现服务的消息
            MessageSender.postMessage(901, this.service.config.getMessageHandler(), this.service.getDeviceTypeName());
            // Null when the connection was already closed, and nothing is set up then.
            List gattServices = this.service.getSupportedGattServices();
            if (gattServices == null)
                return;
            if (gattServices != null) {
                System.err.println("ACTION_GATT_SERVICES_DISCOVERED");
                Iterator serviceIterator = gattServices.iterator();
                while (serviceIterator.hasNext()) {
                    BluetoothGattService gattService = (BluetoothGattService) serviceIterator.next();
                    String uuidService = gattService.getUuid().toString();
                    List gattCharacteristics = gattService.getCharacteristics();
                    Iterator characteristicIterator = gattCharacteristics.iterator();
                    while (characteristicIterator.hasNext()) {
                        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) characteristicIterator
                                .next();
                        String uuidGatt = characteristic.getUuid()
                                .toString();
                        System.out.println("uuid     " + uuidGatt);
                        // For types 1 and 2 the method returns at the first matching
                        // characteristic, so at most one is enabled and later services are never
                        // looked at; type 3 keeps iterating and can enable both of its
                        // characteristics.
                        if (this.service.deviceType == 1) {
                            if (uuidGatt.equals(GattUuids.fbbServiceUuid)){
                                service.enableNotification(characteristic);
                                service.readCharacteristic(characteristic);
                                return;
                            }
                            if (uuidGatt.equals(GattUuids.fbbCharacteristicUuid)) {
                                service.enableNotification(characteristic);
                                return;
                            }
                            // A non-matching characteristic is skipped without reaching the type 2
                            // or type 3 checks.
                            continue;
                        }
                        if (this.service.deviceType == 2) {
                            if (uuidGatt.equals(GattUuids.writeCharacteristicUuid))
                            {
                                service.enableNotification(characteristic);
                                service.readCharacteristic(characteristic);
                                return;
                            }
                            if (uuidGatt.equals(GattUuids.indicateUuid)) {
                                service.enableNotification(characteristic);
                                service.readCharacteristic(characteristic);
                                return;
                            }
                            continue;
                        }
                        if (this.service.deviceType == 3) {
                            if (uuidGatt.equals(GattUuids.notifyCharacteristicUuid)) {
                                service.enableNotification(characteristic);
                                service.readCharacteristic(characteristic);
                                continue;
                            }
                            if (uuidGatt.equals(GattUuids.writeUuid)) {
                                service.enableNotification(characteristic);
                                // The handshake write waits 500 ms after the notification setup;
                                // HandshakeSendTask writes through writeCharacteristic, which uses
                                // writeUuid for type 3.
                                service.handler.postDelayed(new HandshakeSendTask(this.service), 500L);
                            }
                        }
                    }
                }
            }
            return;

        } else if ("com.garberia.util.ble.ACTION_GATT_CONNECTED".equals(action)) {
            //发送已经连接的消息
            MessageSender.postMessage(900, this.service.config.getMessageHandler(), this.service.getDeviceTypeName());
            return;
        } else if ("com.garberia.util.ble.ACTION_GATT_DISCONNECTED".equals(action)) {
            //发送断开的消息
            MessageSender.postMessage(902, this.service.config.getMessageHandler(), this.service.getDeviceTypeName());
            //断开连接关闭BLE连接服务
            service.disconnect();
            // disconnect followed by close releases the GATT client, so the next connect creates a
            // fresh one.
            service.close();
            // After onDestroy has cleared serviceRunning, no new scan is started.
            if (service.serviceRunning) {
                //开启扫描
                service.startScan();
            }
            return;
        } else if ("com.garberia.util.ble.ACTION_DATA_AVAILABLE".equals(action)) {
            //获取设备传递的数据
            byte[] byteArr = intent.getByteArrayExtra(
                    "com.garberia.util.ble.EXTRA_DATA_BYTE");
            //如果数据不为空，解析数据
            if (byteArr != null) {
                // Type 2 frames are not parsed here: each byte becomes 0..255 and the whole array
                // goes to the measure handler as code 1.
                if (this.service.deviceType == 2) { //当类型为2，人体秤这一情况时
                    int[] readArr = new int[byteArr.length];
                    for (int i = 0; i < byteArr.length; i++) {
                        if (byteArr[i] < 0) {
                            readArr[i] = byteArr[i] + 256;
                        } else {
                            readArr[i] = byteArr[i];
                        }
                    }
                    //处理数据
                    MessageSender.postMessage(1, this.service.config.getMeasureHandler(),
                            readArr);
                } else if ((this.service.deviceType == 1)) {
                    // The bytes are buffered across notifications there, so a frame split over
                    // several broadcasts still decodes.
                    this.service.parseReceivedData(byteArr);
                } else if ((this.service.deviceType == 3)) {
                    // Type 3 expects one complete frame per notification: at least 7 values,
                    // starting 253, 253, then a command value.
                    List dataList = new ArrayList<>();
                    for (int i = 0; i < byteArr.length; i++) {
                        if (byteArr[i] < 0) {
                            dataList.add(Integer.valueOf(byteArr[i] + 256));
                        } else {
                            dataList.add(Integer.valueOf(byteArr[i]));
                        }
                    }

                    if (dataList.size() >= 7 && ((Integer) dataList.get(0)).intValue() != -1)
                        if (((Integer) dataList.get(0)).intValue() == 253 && ((Integer) dataList.get(1)).intValue() == 253)
                            switch ((Integer) dataList.get(2)) {
                                case 251:
                                    // Big-endian here, unlike the type 1 pressure value: 1 and 44
                                    // give 300.
                                    int pressure = (Integer) dataList.get(3)
                                            * 256
                                            + (Integer) dataList.get(4);
                                    MessageSender.postMessage(251, this.service.config.getMeasureHandler(), pressure);
                                    break;

                                case 252:
                                    // Same 3-second busy window as type 1: a reset is scheduled
                                    // for every 252 frame, and only the first frame inside the
                                    // window posts values 3 to 5.
                                    this.service.handler.postDelayed(
                                            new BusyResetTask(this.service), 3000L);
                                    if (!this.service.busy) {
                                        this.service.busy = true;
                                        int[] args = new int[3];
                                        args[0] = (Integer) dataList.get(3);
                                        args[1] = (Integer) dataList.get(4);
                                        args[2] = (Integer) dataList.get(5);
                                        MessageSender.postMessage(252, this.service.config.getMeasureHandler(), args);
                                    }
                                default:
                                    break;
                            }
                        else
                            Log.d("test", "不符合状态");
                }
            }
        } else if ("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
            // The A2DP and adapter branches share stateChangeCount: the first broadcast stops
            // scanning through resetState, the fourth restarts it and zeroes the count, and counts
            // 2 and 3 do nothing.
            this.service.stateChangeCount += 1;
            if (this.service.stateChangeCount == 4) {
                this.service.stateChangeCount = 0;
                this.service.startScan();
            } else if (this.service.stateChangeCount == 1)
                this.service.resetState();

        } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
            // Same counting as the A2DP branch; this action string equals
            // BluetoothAdapter.ACTION_STATE_CHANGED, which onStart registers.
            this.service.stateChangeCount += 1;
            if (this.service.stateChangeCount == 4) {
                this.service.stateChangeCount = 0;
                this.service.startScan();
            } else if (this.service.stateChangeCount == 1)
                this.service.resetState();

        }

    }

}
