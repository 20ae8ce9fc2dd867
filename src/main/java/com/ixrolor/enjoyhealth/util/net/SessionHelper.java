/*
 * Holds local directory paths and finds the device's current IPv4 address. When Wi-Fi is on, the
 * address comes from WifiManager. Otherwise every network interface is scanned for a non-loopback
 * IPv4 address. Any SocketException from listing the interfaces goes to the caller.
 */
package com.ixrolor.enjoyhealth.util.net;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 本地目录与IP地址工具类。
 */
public final class SessionHelper {

	/** 本地的提问目录。 */
	public static String askDirectory = "/acmecorp/enjoyhealth/ask/";
	/** 本地保存的数据库目录。 */
	public static String databaseDirectory = "/acmecorp/enjoyhealth/databases/";

	/**
	 * 获取手机的当前IP地址。
	 * 
	 * @param context
	 * @return 若获取成功则返回IP地址的字符串，否则返回null。
	 * @throws SocketException
	 */
	public static String getLocalIpAddress(Context context) throws SocketException {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		String result = null;
		if (wifiManager.isWifiEnabled()) {
			int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
			// 获取32位整型IP地址
			// 返回整型地址转换成“*.*.*.*”地址
			result = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF)
					+ "." + (ipAddress >> 24 & 0xFF);
		} else {
			// 遍历所有网络接口，取最后一个接口中的首个非回环IPv4地址
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface netWork = en.nextElement();
				for (Enumeration<InetAddress> enAddress = netWork.getInetAddresses(); enAddress.hasMoreElements();) {
					InetAddress address = enAddress.nextElement();
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						result = address.getHostAddress();
						// This break leaves only the inner loop, so a match on a later interface
						// overwrites the earlier result. The result stays null if no interface has
						// such an address.
						break;
					}
				}
			}
		}
		return result;
	}
}
