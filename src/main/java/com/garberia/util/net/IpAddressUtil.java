/*
 * Returns the device's IPv4 address as a dotted string. When Wi-Fi is enabled and connected, the
 * address comes from the Wi-Fi connection info; otherwise the network interfaces are searched for
 * a non-loopback IPv4 address. The result is null when neither path finds one. The class also
 * holds the same two directory path fields as AppConfig.
 */
package com.garberia.util.net;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * ip地址工具
 */
public final class IpAddressUtil
{

    /** 保存缓存文件 */
    public static String askDir = "/garberia/enjoyhealth/ask/";

    /** 保存DB文件 */
    public static String databaseDir = "/garberia/enjoyhealth/databases/";

    /**
     * 获取本地IP
     * 
     * @return String
     * @throws SocketException
     */
    public static String getLocalIpAddress(Context context) throws SocketException
    {
        String hostIp = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // Wi-Fi must be enabled and connected (a nonzero address) to take this branch.
        if (wifiManager.isWifiEnabled() && wifiManager.getConnectionInfo().getIpAddress() != 0) {
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();

            int ipAddress = wifiinfo.getIpAddress();

            StringBuilder sb = new StringBuilder();
            sb.append(ipAddress & 0xFF).append(".");
            sb.append((ipAddress >> 8) & 0xFF).append(".");
            sb.append((ipAddress >> 16) & 0xFF).append(".");
            sb.append((ipAddress >> 24) & 0xFF);

            hostIp = sb.toString();
        }
        else {
            // getNetworkInterfaces can throw SocketException, which is why the method declares it.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();

                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();

                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        hostIp = inetAddress.getHostAddress().toString();
                        // This break leaves only the inner loop, so each later interface that has
                        // one overwrites hostIp, and the result is the first such address of the
                        // last matching interface.
                        break;
                    }
                }
            }
        }
        // Null when Wi-Fi gave no address and no interface had a non-loopback IPv4 address.
        return hostIp;
    }

}
