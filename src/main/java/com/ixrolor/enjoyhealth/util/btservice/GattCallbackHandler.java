/*
 * Turns GATT client callbacks into broadcasts with the app-defined actions that GattEventReceiver
 * registers for, so handling moves from the Bluetooth binder thread to the receiver on the main
 * thread. A connection change broadcasts connected or disconnected, and a connection also starts
 * service discovery; a successful discovery broadcasts services discovered. Notifications and
 * successful reads broadcast data available: a value from one of the listed characteristics
 * travels as raw bytes under EXTRA_DATA_BYTE, and any other non-empty value travels as text plus a
 * hex dump under EXTRA_DATA_WEIGHT, a key the receiver never reads.
 */
package com.ixrolor.enjoyhealth.util.btservice;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.util.Log;

final class GattCallbackHandler extends BluetoothGattCallback {
    final BluetoothLeService service;

    GattCallbackHandler(BluetoothLeService service) {
        this.service = service;
    }

    /**
     * Called for each notification or indication once enableNotification has set it up.
     */
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Log.d("test","onCharacteristicChanged");
        // 创建数据广播
        Intent intent = new Intent("com.garberia.util.ble.ACTION_DATA_AVAILABLE");
        // 判断UUID;分别放入不同类型的数据
        if ((GattUuids.writeCharacteristicUuid.equals(characteristic
                .getUuid().toString()))
                || (GattUuids.indicateUuid.equals(characteristic
                .getUuid().toString()))
                || (GattUuids.fbbServiceUuid.equals(characteristic
                .getUuid().toString()))
                || (GattUuids.notifyCharacteristicUuid.equals(characteristic
                .getUuid().toString()))
                || (GattUuids.writeUuid.equals(characteristic
                .getUuid().toString()))
                || (GattUuids.fbbCharacteristicUuid.equals(characteristic
                .getUuid().toString()))
                ) {
            //  判断读取的类型
            if ((characteristic.getProperties() & 0x1) != 0) {
                // Property bit 0x1 is PROPERTY_BROADCAST; this branch only chooses a log message
                // and changes nothing else.
                Log.d(BluetoothLeService.TAG, "UINT16.");
            } else {
                Log.d(BluetoothLeService.TAG, "UINT8.");
            }
            // 将数据放入意图当中
            intent.putExtra("com.garberia.util.ble.EXTRA_DATA_BYTE", characteristic.getValue());
        } else {
            // getValue may be null; a null or empty value still sends the broadcast, just with no
            // extra.
            byte[] value = characteristic.getValue();
            if ((value != null) && (value.length > 0)) {
                StringBuilder stringBuilder = new StringBuilder(value.length);

                // 将数据转换为十六进制字符串
                for (byte mByte : value) {
                    // Each byte prints as two hex digits and a space, so -1 becomes "FF ".
                    stringBuilder.append(String.format("%02X ", Byte.valueOf(mByte)));
                }
                // 将读取到的数据放入意图当中
                intent.putExtra("com.garberia.util.ble.EXTRA_DATA_WEIGHT", new String(value)
                        + "\n" + stringBuilder.toString());
            }
        }
        Log.d("test","");
        // 发送广播
        service.sendBroadcast(intent);
    }

    /**
     * 特征读取完成时的回调
     */
    public final void onCharacteristicRead(BluetoothGatt gatt,
                                           BluetoothGattCharacteristic characteristic, int status) {
        // Only a GATT_SUCCESS read is forwarded, and a failed read sends nothing; the packaging of
        // the value matches onCharacteristicChanged.
        Log.d("test", "onCharacteristicRead");
        // 读取操作
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d("test","BluetoothGatt.GATT_SUCCESS");
            // 创建数据广播
            Intent intent = new Intent(
                    "com.garberia.util.ble.ACTION_DATA_AVAILABLE");
            // 判断UUID;分别放入不同类型的数据
            if ((GattUuids.writeCharacteristicUuid.equals(characteristic
                    .getUuid().toString()))
                    || (GattUuids.indicateUuid.equals(characteristic
                    .getUuid().toString()))
                    || (GattUuids.fbbServiceUuid.equals(characteristic
                    .getUuid().toString()))
                    || (GattUuids.notifyCharacteristicUuid.equals(characteristic
                    .getUuid().toString()))
                    || (GattUuids.writeUuid.equals(characteristic
                    .getUuid().toString()))
                    || (GattUuids.fbbCharacteristicUuid.equals(characteristic
                    .getUuid().toString()))
                    ) {
                //  判断读取的类型
                if ((characteristic.getProperties() & 0x1) != 0) {
                    Log.d(BluetoothLeService.TAG, "UINT16.");
                } else {
                    Log.d(BluetoothLeService.TAG, "UINT8.");
                }
                //将数据放入意图当中
                intent.putExtra("com.garberia.util.ble.EXTRA_DATA_BYTE",
                        characteristic.getValue());
            } else {
                byte[] value = characteristic.getValue();
                if ((value != null) && (value.length > 0)) {
                    StringBuilder builder = new StringBuilder(
                            value.length);
                    for (byte b : value) {
                        // 将数据转换为十六进制字符串
                        builder.append(String.format(
                                "%02X ", Byte.valueOf(b)));
                    }

                    //将读取到的数据放入意图当中
                    intent.putExtra(
                            "com.garberia.util.ble.EXTRA_DATA_WEIGHT",
                            new String(value) + "\n"
                                    + builder.toString());
                }
            }
            Log.d("test","");
            // 发送广播
            service.sendBroadcast(intent);
        }
    }

    /**
     * 连接状态发生变化的时候的回调方法
     */
    public final void onConnectionStateChange(BluetoothGatt gatt,
                                              int status, int newState) {
        // status is ignored and only newState picks the broadcast; states other than connected and
        // disconnected send nothing.
        Intent intent;
        Log.d("test","onConnectionStateChange");
        //当连接状态发生变化的时候,创建不同的意图类型
        //如果回调是连接上
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            //发送已经连接上的广播
            intent = new Intent("com.garberia.util.ble.ACTION_GATT_CONNECTED");
            // Discovery is requested right after the connected broadcast; its result comes back in
            // onServicesDiscovered.
            service.sendBroadcast(intent);
            //开始发现服务
            Log.i(BluetoothLeService.TAG, "Attempting to start service discovery:"
                    + service.bluetoothGatt.discoverServices());
            //如果设备断开连接
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            //打印断开的消息
            Log.i(BluetoothLeService.TAG, "Disconnected from GATT server.");
            System.err.println("Disconnected from GATT server.");
            //发送断开的广播
            intent = new Intent("com.garberia.util.ble.ACTION_GATT_DISCONNECTED");
            // The receiver answers this by disconnecting, closing the connection and, while the
            // service runs, scanning again.
            service.sendBroadcast(intent);
        }
    }

    /**
     * 当BLE服务被发现的时候回调
     */
    public final void onServicesDiscovered(BluetoothGatt gatt,
                                           int status) {
        // A failed discovery is only logged, so no notification gets set up for that connection.
        Log.d("test", "onServicesDiscovered");
        //如果BLE的服务被发现
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // 发送服务被发现的广播
            service.sendBroadcast(new Intent("com.garberia.util.ble.ACTION_GATT_SERVICES_DISCOVERED"));
            //如果服务的发现出现了意外
        } else {
            //显示出现意外的消息
            Log.w(BluetoothLeService.TAG, "onServicesDiscovered received: " + status);
            System.err.println("有异常出现");
        }
    }
}
