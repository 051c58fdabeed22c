package com.tencent.wegame.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;

    private static String imei;

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Width of the whole display, the parts under system bars included.
     */
    public static int getRealScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * The IMEI of the application's device, "" when it cannot be read.
     */
    public static String getImei() {
        return imei(ContextHolder.getApplicationContext());
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String imei(Context context) {
        if (imei == null) {
            String deviceId = null;
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            } catch (Exception e) {
                TLog.e(TAG, "imei " + e.getMessage());
            }
            imei = deviceId == null ? "" : deviceId;
        }
        return imei;
    }

    /**
     * The IMEI, or the given user id when the IMEI cannot be read.
     */
    public static String safeImei(String uid) {
        String deviceId = getImei();
        return TextUtils.isEmpty(deviceId) ? uid : deviceId;
    }

    /**
     * NETWORK_NONE, NETWORK_WIFI or the mobile generation NETWORK_2G/3G/4G.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            default:
                return NETWORK_3G;
        }
    }

    public static String getIPAddress(Context context) {
        return NetworkStateUtils.getIpV4AddressString();
    }

    public static String getCPUABI() {
        return Build.CPU_ABI;
    }

    public static List<String> getSupportedCpuABI() {
        return new ArrayList<>(Arrays.asList(Build.SUPPORTED_ABIS));
    }

    /**
     * The app's native libraries are built for ARM only.
     */
    public static boolean isSupportedDevice() {
        for (String abi : getSupportedCpuABI()) {
            if (abi.startsWith("arm")) {
                return true;
            }
        }
        return false;
    }

    public static int getNumberOfCPUCores() {
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles();
        if (cpus == null) {
            return Runtime.getRuntime().availableProcessors();
        }
        Pattern cpu = Pattern.compile("cpu[0-9]+");
        int count = 0;
        for (File file : cpus) {
            if (cpu.matcher(file.getName()).matches()) {
                count++;
            }
        }
        return count;
    }

    /**
     * A system property read through getprop, "" when it is not set or cannot be read.
     */
    public static String getProp(String name) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"getprop", name});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                String line = reader.readLine();
                return line == null ? "" : line.trim();
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            TLog.e(TAG, "getProp " + name + " " + e.getMessage());
            return "";
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Screen brightness 0..255, -1 when it cannot be read.
     */
    public static int getSystemBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return -1;
        }
    }

    /**
     * The uid of an installed package, -1 when it is not installed.
     */
    public static int getUidByPackageName(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info.uid;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
