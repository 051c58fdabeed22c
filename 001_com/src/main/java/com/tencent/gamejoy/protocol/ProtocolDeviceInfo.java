/*
 * Collects device facts for protocol requests: brand and model, OS release, screen density and
 * size, a device identifier, the Wi-Fi MAC address, maximum CPU frequency, total memory, OpenGL ES
 * major version and the active network type. Every value lives in a public static field or is
 * computed on call. The static initializer fills the screen metrics once when the class loads. The
 * identifier, MAC, CPU frequency and memory are read lazily by their get methods and cached in
 * those fields. On a denied permission or a caught exception the read methods return a fixed
 * placeholder string instead of throwing.
 */
package com.tencent.gamejoy.protocol;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.log.LogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 协议所需的设备信息
 */
class ProtocolDeviceInfo {

    /**
     * Parts are joined with '%', so brand "a", manufacturer "b" and model "c" give "a%b%c".
     */
    public static String brandModel = Build.BRAND + "%" + Build.MANUFACTURER + "%" + Build.MODEL;
    public static String osVersion = Build.VERSION.RELEASE;

    /**
     * Stays 0 if no app context existed when the class loaded, because nothing later recomputes
     * it.
     */
    public static int densityDpi = 0; // 屏幕密度

    public static String imei = "";
    public static String macAddress = "";
    public static String extraInfo = "0";
    /**
     * The starting "0" is one character long, which the getters' length < 2 checks treat as not
     * yet read.
     */
    public static String cpuMaxFreq = "0";
    public static String totalMem = "0";

    /**
     * Formatted as width_height in pixels, for example "1080_1920"; stays empty without an app
     * context at class load.
     */
    public static String screenSize = ""; // 屏幕宽高

    static {
        // If there is no window manager or default display, dm keeps the values of a newly
        // constructed DisplayMetrics, and those are still copied into the fields below.
        DisplayMetrics dm = new DisplayMetrics();
        // Runs once per class load, so a context that becomes available later never fills these
        // fields.
        Context ctx = ComponentContext.getAppContext();
        if (ctx != null) {
            WindowManager spuds = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);

            if (null != spuds && null != spuds.getDefaultDisplay()) {
                spuds.getDefaultDisplay().getMetrics(dm);
            }
            densityDpi = dm.densityDpi;
            screenSize = dm.widthPixels + "_" + dm.heightPixels;
        }
    }

    public static String getExtraInfo() {
        return extraInfo;
    }

    public static String getImei() {
        // Only an empty value triggers a read; a failed read returns "0", which is non-empty, so
        // it is cached and never retried.
        if (TextUtils.isEmpty(imei)) {
            imei = readImei();
            LogUtil.d("ProtocolDeviceInfoUtil", "getImei:" + imei);
        }
        return imei;
    }

    public static String readImei() {
        // Without READ_PHONE_STATE this skips straight to "0"; with it, a null device id falls
        // back to the MAC address, so the identifier may be a MAC string or the all-zero MAC
        // placeholder.
        if (
                ComponentContext.getAppContext().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) ComponentContext.getAppContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null && telephonyManager.getDeviceId() != null) {
                    return telephonyManager.getDeviceId();
                } else {
                    return readMacAddress();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the permission is missing or the telephony lookup threw.
        return "0";
    }

    public static String getMacAddress() {
        // readMacAddress returns either a non-empty address or the placeholder, so the first
        // result, placeholder included, is kept for the life of the process.
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = readMacAddress();
        }

        return macAddress;
    }

    public static String readMacAddress() {
        // Requires ACCESS_WIFI_STATE; otherwise, or when the connection info or its address is
        // null or empty, the placeholder below is returned.
        if (ComponentContext.getAppContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                WifiManager wfManager = (WifiManager) ComponentContext.getAppContext()
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wInfo = wfManager.getConnectionInfo();

                if (wInfo != null) {
                    String linkAddress = wInfo.getMacAddress();
                    if (linkAddress != null && linkAddress.length() > 0) {
                        return linkAddress;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "00-00-00-00-00-00";
    }

    public static String getCpuMaxFreq() {
        // A length under 2 means unread or a failed "0", so unlike the identifier, a failed read
        // is retried on every call.
        if (cpuMaxFreq.length() < 2) {
            cpuMaxFreq = readCpuMaxFreq();
        }
        return cpuMaxFreq;
    }

    public static String readCpuMaxFreq() {
        BufferedReader freqReader = null;
        try {
            // Reads the first line of the sysfs file for cpu0, which the kernel reports in kHz,
            // and returns it trimmed as text.
            freqReader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"),
                    8192);
            return freqReader.readLine().trim();
        } catch (IOException e) {
            e.printStackTrace();
            return "0";
        } finally {
            if (freqReader != null) {
                try {
                    freqReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static int getGlEsVersion() {
        try {
            ActivityManager am = (ActivityManager) ComponentContext.getAppContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ConfigurationInfo info = am.getDeviceConfigurationInfo();
            if (info != null) {
                // The upper 16 bits of reqGlEsVersion hold the major version: 0x00030000 >> 16
                // gives 3.
                int glVersion = ((info.reqGlEsVersion & 0xffff0000) >> 16);
                LogUtil.i("ProtocolDeviceInfoUtil", "opengl version:" + info.getGlEsVersion() + " | reqglVersion:"
                        + info.reqGlEsVersion);

                return glVersion;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returned when no configuration info is available or the lookup threw.
        return 0;
    }

    public static String getTotalMem() {
        // Same retry rule as the CPU frequency: a failed "0" is read again next time.
        if (totalMem.length() < 2) {
            totalMem = readTotalMem();
        }
        return totalMem;
    }

    public static String readTotalMem() {
        FileReader fr = null;
        BufferedReader localBufferedReader = null;
        try {
            fr = new FileReader("/proc/meminfo");
            localBufferedReader = new BufferedReader(fr, 8192);
            // The first line of /proc/meminfo looks like "MemTotal:  2048000 kB".
            String rst = localBufferedReader.readLine();
            localBufferedReader.close();
            fr.close();
            if (rst != null) {
                String[] array = rst.split("\\s+");
                // Splitting on runs of whitespace gives ["MemTotal:", "2048000", "kB"], so
                // array[1] yields "2048000" (kB); a line with no second token gives "0".
                rst = array != null && array.length > 1 ? array[1] : "0";
            }
            Log.d("ProtocolDeviceInfoUtil", "totalMem:" + rst);
            return rst.trim();
        } catch (IOException e) {
            e.printStackTrace();
            return "0";
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取网络类型,当前网络
     */
    public static String getNetworkType() {
        // Each fallback marks where detection stopped. DEFAULT_EXCEPTION stays if something threw
        // before any assignment. An empty string means no ConnectivityManager was available.
        // DEFAULT_NONETWORKINFO means there is no active network. DEFAULT means there is no
        // context.
        String network = "DEFAULT_EXCEPTION";
        try {
            Context context = ComponentContext.getAppContext();

            if (null != context) {
                ConnectivityManager cm = (ConnectivityManager) ComponentContext.getAppContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);

                if (null == cm) {
                    network = "";
                } else {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (null != info) {
                        // Networks other than WiFi report their lowercased extra info string
                        // instead of a type name, or the lowercased type name when it is absent.
                        if (info.getTypeName().toUpperCase().equals("WIFI")) {
                            network = "wifi";
                        } else {
                            // mobile
                            String extra = info.getExtraInfo();
                            // For example, extra info "ABC" gives "abc"; with null extra info and
                            // type name "MOBILE", the result is "mobile".
                            network = extra != null ? extra.toLowerCase() : info.getTypeName().toLowerCase();
                        }
                    } else {
                        network = "DEFAULT_NONETWORKINFO";
                    }
                }
            } else {
                network = "DEFAULT";
            }
        } catch (Exception e) {
        }
        return network;
    }
}
