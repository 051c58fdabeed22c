/*
 * Reads connection state through ConnectivityManager and TelephonyManager. It reports whether any
 * network is connected, whether an active mobile connection is roaming, and whether mobile or
 * Wi-Fi data is connected or connecting. It also returns the device's first non-loopback IPv4
 * address, either as text or packed into an int. Each method queries the system services again and
 * keeps no state.
 */
package com.tencent.wegame.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.log.TLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.conn.util.InetAddressUtils;

public class NetworkStateUtils {
    private static final String TAG = "NetworkStateUtils";

    public static boolean isNetworkAvailable(Context context) {
        // Returns true as soon as any network reports connected; a null context, a missing manager
        // or a null array gives false.
        if (context == null) return false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Log.w(TAG, "couldn't get connectivity manager");
        } else {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].isConnected()) {
                        Log.d(TAG, "network is available");
                        return true;
                    }
                }
            }
        }
        Log.d(TAG, "network is not available");
        return false;
    }

    public static boolean isNetworkRoaming(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Log.w(TAG, "couldn't get connectivity manager");

        } else {
            // Roaming is reported only when the active network is mobile and TelephonyManager says
            // it is roaming; Wi-Fi or no active network gives false.
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null
                    && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null && tm.isNetworkRoaming()) {
                    Log.d(TAG, "network is roaming");
                    return true;
                } else {
                    Log.d(TAG, "network is not roaming");
                }
            } else {
                Log.d(TAG, "not using mobile network");
            }
        }
        return false;
    }

    public static boolean isMobileDataEnable(Context con) {
        boolean isMobileDataEnable = false;
        ConnectivityManager cm = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Inspects the mobile network whether or not it is the active one, and counts connecting
        // as enabled.
        NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (mobileNetworkInfo != null) {
            isMobileDataEnable = mobileNetworkInfo.isConnectedOrConnecting();
        }
        return isMobileDataEnable;
    }

    public static boolean isWifiDataEnable(Context context) {
        boolean wifiDataEnable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only the active network is checked, so Wi-Fi counts only while it is the active
            // type; any exception is logged and yields false.
            NetworkInfo wifiNetworkInfo = cm.getActiveNetworkInfo();
            if (wifiNetworkInfo != null) {
                if (wifiNetworkInfo.isConnectedOrConnecting() && (wifiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
                    wifiDataEnable = true;
                }
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
        return wifiDataEnable;
    }

    public static String getIpV4AddressString() {
        try {
            // Walks interfaces and their addresses in enumeration order and returns the first IPv4
            // address that is not loopback. An empty string means none was found or enumeration
            // threw SocketException.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en != null && en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    //将IPv4地址字符串转为int
    public static int getIPV4AddressInt() {
        // Packs the dotted address into an int with the first octet in the top byte. Returns 0
        // when no address is found, and throws RuntimeException if the string is not valid IPv4.
        int ipv4 = 0;

        String ip = getIpV4AddressString();
        if (!TextUtils.isEmpty(ip)) {
            if (!InetAddressUtils.isIPv4Address(ip)) {
                throw new RuntimeException("Invalid ip address");
            }

            Pattern pattern = Pattern.compile("\\d+"); // \d means 0-9. '+' is
            // greedy match
            Matcher matcher = pattern.matcher(ip);
            int rv = 0;
            int idx = 0;
            while (matcher.find()) {
                rv |= Integer.parseInt(matcher.group()) << (3 - idx) * 8;
                idx++;
            }
            ipv4 = rv;
        }

        return ipv4;
    }
}
