package com.tencent.gamemgc.common.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * 反模拟器检测：每项检查独立，任一为真即可认为运行在模拟器上
 */
public class AntiEmulator {
    private static final String[] PIPES = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    private static final String[] EMULATOR_FILES = {"/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props"};
    private static final String[] PHONE_NUMBERS = {"15555215554", "15555215556", "15555215558", "15555215560"};
    private static final String[] DEVICE_IDS = {"000000000000000", "e21833235b6eef10", "012345678912345"};
    private static final String[] IMSI_IDS = {"310260000000000"};

    public static boolean checkPipe() {
        return anyExists(PIPES);
    }

    public static boolean checkEmulatorFile() {
        return anyExists(EMULATOR_FILES);
    }

    public static boolean checkPhoneNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && contains(PHONE_NUMBERS, tm.getLine1Number());
    }

    public static boolean checkDeviceIDs(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && contains(DEVICE_IDS, tm.getDeviceId());
    }

    public static boolean checkImsiIDs(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && contains(IMSI_IDS, tm.getSubscriberId());
    }

    public static boolean checkEmulatorBuild() {
        return "unknown".equals(Build.BOARD) || "generic".equals(Build.DEVICE) || "generic".equals(Build.BRAND)
                || "sdk".equals(Build.MODEL) || "sdk".equals(Build.PRODUCT) || "goldfish".equals(Build.HARDWARE);
    }

    private static boolean anyExists(String[] paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(String[] values, String value) {
        if (value == null) {
            return false;
        }
        for (String v : values) {
            if (v.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
