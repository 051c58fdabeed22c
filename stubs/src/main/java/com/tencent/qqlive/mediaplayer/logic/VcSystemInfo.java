// Stand-in for the Tencent Video (TVK) player SDK: its reader of device facts (ids, screen, network,
// CPU, app version), read from Android and /proc. A fact the system does not give out is empty or 0.
package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

public class VcSystemInfo {
    private static final String PREFS = "tvk_system_info";
    private static final String KEY_GUID = "guid";

    private long lastCpuTotal;
    private long lastCpuIdle;

    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        return getImei(context);
    }

    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * This install's own id: made once, kept in the app's preferences, and replaced by saveGuid.
     */
    public static synchronized String getSelfGuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String guid = prefs.getString(KEY_GUID, "");
        if (guid.length() == 0) {
            guid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_GUID, guid).commit();
        }
        return guid;
    }

    public static String getGuid(Context context) {
        return getSelfGuid(context);
    }

    public static synchronized void saveGuid(Context context, String guid) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_GUID, guid).commit();
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 0 with no connected network, 1 for Wi-Fi, 2 for mobile; another type is OR-ed with 0x10000.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_MOBILE:
                return 2;
            default:
                return info.getType() | 0x10000;
        }
    }

    /**
     * The Wi-Fi signal level, 0 (none) to 4 (full); 0 when not on Wi-Fi.
     */
    public static int getNetworkStrength(Context context) {
        if (getNetworkType(context) != 1) {
            return 0;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null ? 0 : WifiManager.calculateSignalLevel(info.getRssi(), 5);
    }

    public static int getNumCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static int getCpuCoreCount() {
        return getNumCores();
    }

    /**
     * The highest frequency of the first core, in kHz; 0 when the system does not tell it.
     */
    public static long getMaxCpuFreq() {
        String line = readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        try {
            return line == null ? 0 : Long.parseLong(line.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long getCpuFrequency() {
        return getMaxCpuFreq();
    }

    /**
     * The CPU family of the device's first ABI: 1 32-bit ARM, 2 64-bit ARM, 3 x86, 4 x86-64, 0 other.
     */
    public static int getCpuArch() {
        String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        if (abi.startsWith("arm64")) {
            return 2;
        } else if (abi.startsWith("armeabi")) {
            return 1;
        } else if (abi.equals("x86_64")) {
            return 4;
        } else if (abi.equals("x86")) {
            return 3;
        }
        return 0;
    }

    public static String getCpuName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    int colon = line.indexOf(':');
                    return colon < 0 ? "" : line.substring(colon + 1).trim();
                }
            }
        } catch (IOException | RuntimeException e) {
            // unreadable: the hardware name below
        }
        return Build.HARDWARE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * What the device can decode in hardware for the SDK's own player; 0, none known.
     */
    public static int getHwDecodeCapability() {
        return 0;
    }

    /**
     * The app's market (distribution channel) number; 0, none set.
     */
    public static int getMarketId(Context context) {
        return 0;
    }

    public static long getInstallTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.firstInstallTime;
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version code of the named installed package; 0 when it is not installed. */
    public static int getAppVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The share of CPU time spent busy since the previous call (the first call: since boot), in
     * percent; 0 when /proc/stat cannot be read.
     */
    public synchronized float getCpuUsage() {
        String line = readFirstLine("/proc/stat");
        if (line == null || !line.startsWith("cpu ")) {
            return 0;
        }
        String[] parts = line.trim().split("\\s+");
        long total = 0;
        long idle = 0;
        for (int i = 1; i < parts.length; i++) {
            long v;
            try {
                v = Long.parseLong(parts[i]);
            } catch (NumberFormatException e) {
                return 0;
            }
            total += v;
            if (i == 4 || i == 5) {
                idle += v;
            }
        }
        long dTotal = total - lastCpuTotal;
        long dIdle = idle - lastCpuIdle;
        lastCpuTotal = total;
        lastCpuIdle = idle;
        return dTotal <= 0 ? 0 : 100f * (dTotal - dIdle) / dTotal;
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkType(context) != 0;
    }

    /** Whether a getNetworkType value is the mobile network. */
    public static boolean isMobileNetwork(int networkType) {
        return networkType == 2;
    }

    /**
     * The connected network in detail: on a mobile network its subtype (TelephonyManager's
     * NETWORK_TYPE_*, e.g. 13 for LTE) OR-ed with 0x20000, else getNetworkType's value.
     */
    public static int getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return info.getSubtype() | 0x20000;
        }
        return getNetworkType(context);
    }

    /** Bytes received by the device since boot; 0 when the system does not count them. */
    public static long getTotalRxBytes(Context context) {
        long bytes = android.net.TrafficStats.getTotalRxBytes();
        return bytes < 0 ? 0 : bytes;
    }

    /** The CPU family, as getCpuArch. */
    public static int getCpuInfo() {
        return getCpuArch();
    }

    /**
     * How much the device can decode: 5 for one core, 6 for more, one up for four cores or more and
     * one up for a 64-bit CPU. The SDK's own player needs 6.
     */
    public static int getCpuLevel() {
        int cores = getNumCores();
        if (cores < 2) {
            return 5;
        }
        int level = 6;
        if (cores >= 4) {
            level++;
        }
        int arch = getCpuArch();
        if (arch == 2 || arch == 4) {
            level++;
        }
        return level;
    }

    /** The play capacity told to the download: the CPU level. */
    public static int getDeviceLevel() {
        return getCpuLevel();
    }

    public static String getAppName(Context context) {
        try {
            CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
            return label == null ? "" : label.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
