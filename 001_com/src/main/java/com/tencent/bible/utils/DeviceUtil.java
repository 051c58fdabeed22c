/*
 * Produces a device identifier, preferring the telephony device id, then the Wi-Fi MAC address,
 * then the MAC of the first network interface that reports one. Each step checks its permission,
 * and on an exception it logs and falls through. A successful identifier is cached in a static
 * field for the life of the process. The "0" fallback is not cached, so later calls retry.
 */
package com.tencent.bible.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.tencent.bible.utils.log.LogUtil;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class DeviceUtil {

    /**
     * Null until a lookup made with READ_PHONE_STATE granted completes.
     */
    private static String deviceId = null;

    public static String getDeviceId(Context context) {
        if (deviceId != null) {
            return deviceId;
        }

        // 0 is PackageManager.PERMISSION_GRANTED. Without this permission no MAC fallback is tried
        // and "0" is returned.
        if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == 0) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if ((tm != null) && (tm.getDeviceId() != null)) {
                    deviceId = tm.getDeviceId();
                } else {
                    deviceId = getMacAddress(context);
                }
                return deviceId;
            } catch (Exception e) {
                LogUtil.log("DeviceUtil", e.getMessage(), e);
            }
        }

        return "0";
    }

    private static String toHexPair(byte b) {
        // Integer.toHexString sign-extends negative bytes, so only the last two characters are
        // kept. For example, 0x0A gives "000A" and then "0A", and -128 gives "00FFFFFF80" and then
        // "80".
        String result = "00" + Integer.toHexString(b).toUpperCase();
        int len = result.length();
        return result.substring(len - 2, len);
    }

    public static String getMacAddress(Context context) {
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") == 0) {
            try {
                // If ACCESS_WIFI_STATE is missing, an exception occurs or the address is empty,
                // control falls through to the interface scan below.
                WifiManager wm = (WifiManager) context.getSystemService("wifi");
                WifiInfo wi = wm.getConnectionInfo();
                if (wi != null) {
                    String result = wi.getMacAddress();
                    if ((result != null) && (result.length() > 0)) {
                        return result;
                    }
                }
            } catch (Exception e) {
                LogUtil.log("DeviceUtil", e.getMessage(), e);
            }
        }
        String result = getHardwareMac();
        if ((result == null) || (result.length() <= 0)) {
            // Used when no interface exposes an address.
            result = "00-00-00-00-00-00";
        }
        return result;
    }

    public static String getHardwareMac() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en != null) {
                // getHardwareAddress is called reflectively. Interfaces that return null fail the
                // byte[] check and are skipped.
                Method method = Class.forName("java.net.NetworkInterface").getMethod("getHardwareAddress");
                Object o;
                while (en.hasMoreElements()) {
                    o = method.invoke(en.nextElement());
                    if ((o instanceof byte[])) {
                        byte[] addr = (byte[]) o;

                        StringBuffer buffer = new StringBuffer();
                        // Joins the bytes as uppercase hex pairs separated by dashes, e.g.
                        // 00-1A-2B-3C-4D-5E, and the first matching interface wins.
                        for (int i = 0; i < addr.length - 1; i++) {
                            buffer.append(toHexPair(addr[i]));
                            buffer.append("-");
                        }
                        buffer.append(toHexPair(addr[(addr.length - 1)]));
                        return buffer.toString();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.log("DeviceUtil", e.getMessage(), e);
        }
        return "";
    }
}
