/*
 * Runs as an Android service that scans for BLE devices, connects to one over GATT, turns on
 * notifications, writes commands and parses incoming frames. onStart creates the GATT callback,
 * registers GattEventReceiver for the app-defined GATT actions and for adapter state changes, then
 * calls startScan. ScanResultCallback hands each found device to DeviceNameConnector, which calls
 * connect. GattCallbackHandler turns GATT callbacks into broadcasts that GattEventReceiver handles
 * back on this service, so bluetoothGatt, deviceType, busy, handler and config are package-private
 * fields shared with those classes. The static state field holds 1 after resetState and 4 when BLE
 * is not available.
 */
package com.ixrolor.enjoyhealth.util.btservice;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.ixrolor.enjoyhealth.util.Config;
import com.ixrolor.enjoyhealth.util.MessageSender;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Service for managing connection and data communication with a GATT server
 * hosted on a given Bluetooth LE device.
 */
@SuppressLint("NewApi")
public class BluetoothLeService extends Service {


    /**
     * 设备状态
     */
    public static int state = 1;
    static final String TAG = BluetoothLeService.class.getSimpleName();
    /**
     * Assigned in onStart from the application context; setScanning, the parser and
     * GattEventReceiver read its handlers, so they rely on onStart having run first.
     */
    Config config;
    /**
     * Current GATT connection: null until connect opens one and again after close, and
     * package-private so the callback and receiver classes can reach it.
     */
    BluetoothGatt bluetoothGatt;
    /**
     * 蓝牙管理器
     */
    private BluetoothManager bluetoothManager;
    /**
     * 蓝牙适配器
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * 设备地址
     */
    private String bluetoothDeviceAddress;
    /**
     * BLE链接状态
     */
    protected boolean connecting = false;
    /**
     * connect reads this to stop a running scan before it connects; setScanning keeps it in step
     * with startLeScan and stopLeScan.
     */
    private boolean scanning = true;
    /**
     * Cleared in onDestroy; GattEventReceiver restarts scanning after a disconnect only while this
     * is true.
     */
    boolean serviceRunning = true;
    /**
     * Created at most once in onStart when the device reports BLE support, then passed to
     * connectGatt for every new connection.
     */
    private BluetoothGattCallback gattCallback;
    /**
     * Holds unsigned byte values (0..255 as Integer) across notifications, so parseReceivedData
     * can join a frame that arrives split over several notifications.
     */
    private List dataBuffer = new ArrayList();
    /**
     * Counts adapter and A2DP state broadcasts in GattEventReceiver: the first resets state, the
     * fourth restarts the scan and sets the count back to zero.
     */
    int stateChangeCount = 0;
    /**
     * Set when a result is forwarded and cleared 3 seconds later by BusyResetDelayTask or
     * BusyResetTask, so further results inside that window are dropped.
     */
    boolean busy = false; //测量忙状态
    /**
     * Chooses the protocol path in the receiver, the parser and writeCharacteristic: 1, 2 or 3. It
     * starts at 2, and DeviceNameConnector also sets 2 before connecting.
     */
    int deviceType = 2;//最新类型：3,血压计类型为1，人体秤类型为 2
    /**
     * Built on the main thread, where Android creates services, so the delayed tasks posted here
     * (scan results, busy resets, the handshake) all run on the main looper.
     */
    Handler handler = new Handler();
    /**
     * Replaced with a new ScanResultCallback on each successful startScan; setScanning stops the
     * scan using whichever instance is current.
     */
    protected android.bluetooth.BluetoothAdapter.LeScanCallback scanCallback;
    private BroadcastReceiver receiver = new GattEventReceiver(this);
    private final IBinder binder = new BluetoothLeBinder(this);


    /**
     * 自定义的关闭GATT对象的方法
     */
    public final void close() {
        // Nulling the field makes a later connect build a new connection instead of reusing this
        // one, and makes the GATT helpers return early.
        if (bluetoothGatt != null) {
            Log.d("test", "mBluetoothGatt.close()");
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }


    /**
     * 自定义的断开与GATT服务器连接的方法
     */
    public final void disconnect() {
        // Does nothing if no adapter was obtained or no connection exists. disconnect keeps the
        // GATT object, so close must follow to release it.
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        Log.w("test", " mBluetoothGatt.disconnect()");
        bluetoothGatt.disconnect();
    }


    /**
     * 自定义的初始化本地蓝牙设备的方法
     *
     * @return boolean true ： 成功
     */
    public final boolean initialize() {
        //为了确保设备上蓝牙使用正常,当蓝牙设备第一次使用时,来得到蓝牙适配器
        if (bluetoothManager == null) {
            // The manager is fetched only once, but the adapter below is read again on every call.
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }


    /**
     * 自定义的启动BLE远程设备扫描的方法
     */
    public final void startScan() {
        // Stops a current scan and clears connecting first, so a repeated call does not leave the
        // previous scan running (when resetState's SDK check passes).
        resetState();
        // Without the BLE feature the state is set to 4 and no scan is started.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            state = 4;
        } else {
            if (bluetoothManager == null) {
                bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
            }
            //初始化蓝牙适配器
            if (bluetoothAdapter == null) {
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
            if (bluetoothAdapter == null) {
                Log.d("test", "mBluetoothAdapter == null");
                state = 4;
            } else {
                // A fresh callback for each scan, so the stopLeScan call in setScanning matches
                // the scan started last.
                scanCallback = new ScanResultCallback(this);
                setScanning(true);
            }
        }
    }


    /**
     * 自定义的启动自定义的系统广播服务的方法
     *
     * @param intent  ： Intent
     * @param startId ： startId
     */
    @Override
    public void onStart(Intent intent, int startId) {
        Log.e(TAG, "start onStart~~~");
        super.onStart(intent, startId);
        // The app's Application object must be a Config, or this cast throws ClassCastException.
        config = (Config) getApplicationContext();
        // The null check keeps one callback even though onStart runs for every start request;
        // without BLE support it stays null.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && gattCallback == null)
            gattCallback = new GattCallbackHandler(this);
        //register broadcast receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garberia.util.ble.ACTION_GATT_CONNECTED");
        filter.addAction("com.garberia.util.ble.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.garberia.util.ble.ACTION_GATT_SERVICES_DISCOVERED");
        filter.addAction("com.garberia.util.ble.ACTION_DATA_AVAILABLE");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        // API 33 added the export flag; RECEIVER_NOT_EXPORTED limits the app-defined actions to
        // broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // Scanning begins as soon as the service is started.
        this.startScan();
    }


    /**
     * 重写的系统返回IBinder对象的方法
     *
     * @param intent ： Intent
     * @return ： IBinder
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    /**
     * 重写的当Service创建时onCreate()方法会被调用的方法
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * 重写的当Service销毁时onDestroy()方法会被调用的方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in onStart.
        unregisterReceiver(receiver);
        // Cleared before resetState, so a disconnect broadcast that arrives later does not start a
        // new scan.
        serviceRunning = false;
        stopSelf();
        resetState();
    }


    /**
     * 重写的系统onUnbind()方法
     *
     * @param intent ： Intent
     * @return ： 返回值
     */
    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("test", "onUnbind");
        // Releases the GATT connection when clients unbind; the scan and the receiver stay active
        // until onDestroy.
        close();
        return super.onUnbind(intent);
    }


    /**
     * 向已经连接的设备写入数据的方法
     *
     * @param data ：写入的数据
     */
    public final void writeCharacteristic(byte[] data) {
        Log.w("test", "writeCharacteristic");
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        //连接服务
        BluetoothGattService gattService = bluetoothGatt.getService(UUID.fromString(GattUuids.serviceUuid));
        BluetoothGattCharacteristic gattChara = null;
        //连接写入的特征
        if (deviceType == 3) {
            gattChara = gattService.getCharacteristic(UUID.fromString(GattUuids.writeUuid));
        } else if (deviceType == 1) {
            gattChara = gattService.getCharacteristic(UUID.fromString(GattUuids.fbbCharacteristicUuid));
        }
        gattChara.setValue(data);
        bluetoothGatt.writeCharacteristic(gattChara);
    }


    /* gatt operations */

    /**
     * Reads a characteristic.
     *
     * @param characteristic : BluetoothGattCharacteristic
     */
    void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // The value arrives later in GattCallbackHandler.onCharacteristicRead, which rebroadcasts
        // it as a data-available broadcast.
        Log.d("test","readCharacteristic");
        //判断BLE设备是否已经连接
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            //如果没有连接就提示警告
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        //读取特征
        bluetoothGatt.readCharacteristic(characteristic);
    }


    /**
     * 重置连接状态并停止扫描的方法
     */
    public final void resetState() {
        // API 18 brought the LE scan calls. getSdkVersion returns 0 when the SDK string cannot be
        // parsed, which takes the else branch and sets state 4 without stopping a scan.
        if (getSdkVersion() >= 18) {
            connecting = false;
            setScanning(false);
            state = 1;
        } else {
            state = 4;
        }
    }


    /**
     * 自定义的获取BLE连接远程设备上的服务清单
     *
     * @return List
     */
    public final List getSupportedGattServices() {
        // Returns null, not an empty list, when there is no connection; GattEventReceiver checks
        // for that.
        if (bluetoothGatt == null) {
            return null;
        }
        return bluetoothGatt.getServices();
    }


    /**
     * Two steps are needed: setCharacteristicNotification routes updates to the callback locally,
     * and writing ENABLE_NOTIFICATION_VALUE to the client configuration descriptor asks the remote
     * device to send them.
     */
    void enableNotification(BluetoothGattCharacteristic characteristic) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        bluetoothGatt.setCharacteristicNotification(characteristic, true);
        // Only the listed characteristics get the descriptor write; any other one is enabled on
        // the local side only.
        if (GattUuids.writeCharacteristicUuid.equals(characteristic.getUuid().toString())
                || GattUuids.indicateUuid.equals(characteristic.getUuid()
                .toString())
                || GattUuids.fbbServiceUuid.equals(characteristic.getUuid().toString())
                || GattUuids.notifyCharacteristicUuid.equals(characteristic.getUuid().toString())
                || GattUuids.fbbCharacteristicUuid.equals(characteristic.getUuid().toString())) {
            BluetoothGattDescriptor descriptor = characteristic
                    .getDescriptor(UUID.fromString(GattUuids.clientConfigUuid));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // A false result means the request was not queued; it is only logged, and the caller
            // does not learn of it.
            boolean res = bluetoothGatt.writeDescriptor(descriptor);
            if (res) {
                Log.d("test", "mBluetoothGatt.writeDescriptor==true");
            } else {
                Log.d("test", "mBluetoothGatt.writeDescriptor==false");
            }
        }
    }


    /**
     * Appends the bytes to dataBuffer, then scans it for frames laid out as 104, command, order,
     * length low, length high, length data values, checksum, 22, so a frame is length+7 values
     * long. Synchronized on the service.
     */
    synchronized void parseReceivedData(byte[] data) {
        // Stores each byte as 0..255; for example byte -1 becomes 255.
        for (int i = 0; i < data.length; i++) {
            if (data[i] < 0) {
                this.dataBuffer.add(Integer.valueOf(data[i] + 256));
            } else {
                this.dataBuffer.add(Integer.valueOf(data[i]));
            }
        }

        int n = this.dataBuffer.size();
        for (int i = 0; i < n; i++) {
            // A 104 starts a frame only if at least six more values follow, enough for the header,
            // checksum and terminator of a frame with no data.
            if ((((Integer) this.dataBuffer.get(i)).intValue() == 104) && (i < n - 6)) {
                int command = ((Integer) this.dataBuffer.get(i + 1)).intValue();
                int order = ((Integer) this.dataBuffer.get(i + 2)).intValue();
                // Little-endian length: values 4 and 0 at i+3 and i+4 give 4; values 0 and 1 give
                // 256.
                int dataLength = ((Integer) this.dataBuffer.get(i + 4)).intValue() * 256 + ((Integer) this.dataBuffer.get(i + 3)).intValue();
                // Example: a frame starting at i=2 with length 5 needs 2+5+7=14 values; with n=10
                // the two values before it are dropped and the rest wait for the next
                // notification.
                if (i + dataLength + 7 > n) {
                    // 数据包未收完：保留包头起的数据，等下一个通知补齐
                    this.dataBuffer.subList(0, i).clear();
                    // Returning here skips the final clear, so the kept values persist.
                    return;
                }
                // Sums the 104, command, order, both length values and all data values: the first
                // length+5 values of the frame.
                int sum = 0;
                for (int j = 0; j < dataLength + 5; j++) {
                    sum += ((Integer) this.dataBuffer.get(i + j)).intValue();
                }
                int checksum = ((Integer) this.dataBuffer.get(i + dataLength + 5)).intValue();
                // Accepts a checksum equal to sum mod 256 or to 256 minus it: a sum of 300 gives
                // 44, so 44 or 212 pass. A failed check, a missing 22 terminator or an order above
                // 127 moves on to the next index without skipping the frame.
                if (((checksum != sum % 256) && (sum % 256 + checksum != 256)) || (((Integer) this.dataBuffer.get(i + dataLength + 6)).intValue() != 22) || (order > 127)) {
                    continue;
                }
                // Data values start at i+5, right after the five header values.
                int[] readArr = new int[dataLength];
                for (int j = 0; j < dataLength; j++)
                    readArr[j] = ((Integer) this.dataBuffer.get(i + 5 + j)).intValue();
                switch (command) {
                    case 130:
                        // Only the first two data values are examined; 17 with 1 or with 2 each
                        // logs a message.
                        if (dataLength < 2) {
                            break;
                        }
                        if ((readArr[1] == 17) && (readArr[0] == 1)) {
                            System.err.println("开机(血压计)");
                        }
                        if ((readArr[1] == 17) && (readArr[0] == 2)) {
                            System.err.println("关机(血压计)");
                        }
                        break;
                    case 131:
                        if (dataLength < 2) {
                            break;
                        }
                        // 49 with 8 marks a status frame: a 4-value payload carries a status code
                        // in readArr[2], and a 5-value payload with order 0 carries a result in
                        // readArr[2..4].
                        if ((readArr[1] == 49) && (readArr[0] == 8)) {
                            if (dataLength == 4) {
                                // Codes 55, 56, 57, 49, 51 and 50 each post message 253 to the
                                // measure handler; 48 and any other code only print.
                                switch (readArr[2]) {
                                    case 48:
                                        System.err.println("开始测量血压");
                                        break;
                                    case 55:
                                        MessageSender.postMessage(253, this.config.getMeasureHandler(), null);
                                        System.err.println("测量错误(ER0,归零错误)");
                                        break;
                                    case 56:
                                        MessageSender.postMessage(253, this.config.getMeasureHandler(), null);
                                        System.err.println("测量错误(ER10,压力过保护上限)");
                                        break;
                                    case 57:
                                        MessageSender.postMessage(253, this.config.getMeasureHandler(), null);
                                        System.err.println("测量错误(ER3,测量结果出错)");
                                        break;
                                    case 49:
                                        MessageSender.postMessage(253, this.config.getMeasureHandler(), null);
                                        System.err.println("测量错误(除 ER0,3,10,30 外其他错误)");
                                        break;
                                    case 51:
                                        MessageSender.postMessage(253, this.config.getMeasureHandler(), null);
                                        System.err.println("(Er30)进入静态模式 (袖带未带好)");
                                        break;
                                    case 50:
                                        MessageSender.postMessage(253, this.config.getMeasureHandler(), null);
                                        System.err.println("电量低,停止测量");
                                        break;
                                    default:
                                        System.err.println("实时状态数据，状态代码:" + readArr[2]);
                                }
                            }
                            if ((dataLength == 5) && (order == 0)) {
                                // A reset is scheduled for every result frame, dropped ones
                                // included, so the earliest pending reset clears busy 3 seconds
                                // after the first result.
                                this.handler.postDelayed(new BusyResetDelayTask(this), 3000L);
                                // 测量忙时丢弃该结果
                                if (this.busy) {
                                    break;
                                }
                                this.busy = true;
                                // Posts code 252 with the three values readArr[2], readArr[3] and
                                // readArr[4].
                                MessageSender.postMessage(252, this.config.getMeasureHandler(), new int[]{readArr[2], readArr[3], readArr[4]});

                            }
                        }
                        // 49 with 9 carries a little-endian value in readArr[2] and readArr[3]: 44
                        // and 1 give 300, posted as code 251.
                        if ((readArr[1] == 49) && (readArr[0] == 9) && (dataLength >= 4)) {
                            MessageSender.postMessage(251, this.config.getMeasureHandler(), readArr[2] + readArr[3] * 256);
                            System.err.println("实时测量数据，实时压力:%d" + readArr[3] * 256 + readArr[2]);
                        }
                        break;
                    default:
                        Log.d("test", "default");
                }
                // 跳过已解析的数据包，包内的数据字节不当作包头
                i += dataLength + 6;
            }
        }

        // Reached only when no incomplete frame caused an early return; everything in the buffer
        // is then discarded.
        this.dataBuffer.clear();
    }


    /**
     * 获取设备的类型
     *
     * @return String
     */
    final String getDeviceTypeName() {
        //判断设备类型
        String deviceTypeName = "";
        // Type 3 and any other value give an empty name.
        switch (this.deviceType) {
            case 1:
                deviceTypeName = "血压计";
                break;
            case 2:
                deviceTypeName = "人体秤";
                break;
        }
        return deviceTypeName;
    }


    /**
     * Parses the older Build.VERSION.SDK string; a value that is not a number gives 0.
     */
    private static int getSdkVersion() {
        int sdkVersion = 0;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK).intValue();
        }
        catch (NumberFormatException e) {
            //Do Nothing
        }
        return sdkVersion;
    }


    /**
     * 远程设备连接器
     *
     * @param address : 远程蓝牙设备的地址
     */
    protected final void connect(String address) {
        // A running scan is stopped before any connection attempt.
        if (this.scanning)
            setScanning(false);
        // While connecting is true every call is ignored; resetState clears it, and a failed
        // attempt leaves it false so the next scan result can try again.
        if (!this.connecting) {
            boolean result = true;
            if ((this.bluetoothAdapter == null) || (address == null)) {
                Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
                result = false;
            } else if ((this.bluetoothDeviceAddress != null) && (address.equals(this.bluetoothDeviceAddress))
                    && (this.bluetoothGatt != null)) {
                Log.d(TAG, "Trying to use an existing mBluetoothGatt for connection.");
                if (!this.bluetoothGatt.connect())
                    result = false;
            } else {
                BluetoothDevice bluetoothDevice = this.bluetoothAdapter.getRemoteDevice(address);
                if (bluetoothDevice == null) {
                    Log.w(TAG, "Device not found.  Unable to connect.");
                    result = false;
                } else {
                    // The old connection is closed before the new one replaces it, so only one
                    // GATT client is held.
                    close();
                    // autoConnect false asks for a direct connection attempt; the outcome arrives
                    // in onConnectionStateChange of gattCallback.
                    this.bluetoothGatt = bluetoothDevice.connectGatt(this, false, this.gattCallback);
                    Log.d(TAG, "Trying to create a new connection.");
                    // Stored so a later connect to the same address takes the reuse branch.
                    this.bluetoothDeviceAddress = address;
                }
            }
            this.connecting = result;
        }
    }


    /**
     * Does nothing without an adapter, and scanning then keeps its old value. Starting a scan also
     * posts code 904 with the device type name.
     */
    private void setScanning(boolean enabled) {
        if (this.bluetoothAdapter != null) {
            if (enabled) {
                this.bluetoothAdapter.startLeScan(scanCallback);
                MessageSender.postMessage(904, this.config.getMessageHandler(), getDeviceTypeName()); //发送正在扫描的消息
                this.scanning = true;
            } else {
                // scanCallback is null until the first successful startScan, and stopLeScan is
                // skipped in that case.
                if (this.scanCallback != null) {
                    this.bluetoothAdapter.stopLeScan(this.scanCallback);
                }
                this.scanning = false;
            }
        }
    }
}
