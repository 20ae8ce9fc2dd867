/*
 * Holds the GATT service, characteristic and descriptor UUID strings that the Bluetooth LE code
 * looks up by name. The fields are public, static and not final, so any code can reassign them at
 * runtime.
 */
package com.ixrolor.enjoyhealth.util.btservice;

/** 蓝牙GATT服务的UUID常量集合。 */
public final class GattUuids {

	public static String serviceUuid = "0000ffb0-0000-1000-8000-00805f9b34fb";
	public static String writeCharacteristicUuid = "0000ffb2-0000-1000-8000-00805f9b34fb";

	public static String fbbServiceUuid = "0000fbb1-494c-4f47-4943-544543480000";
	public static String fbbCharacteristicUuid = "0000fbb2-494c-4f47-4943-544543480000";
	
	/**
	 * These three and the first pair use the Bluetooth base UUID form, where only the leading
	 * 16-bit part varies.
	 */
	public static String notifyCharacteristicUuid = "0000fff1-0000-1000-8000-00805f9b34fb";
	public static String writeUuid = "0000fff2-0000-1000-8000-00805f9b34fb";
	public static String indicateUuid = "0000fff4-0000-1000-8000-00805f9b34fb";
	/** 标准服务的蓝牙GATT客户端配置描述符。*/
	public static String clientConfigUuid = "00002902-0000-1000-8000-00805f9b34fb";
}
