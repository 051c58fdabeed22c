package com.tencent.component.os.info;

import android.os.Build;

/**
 * 设备信息摘要
 */
public class DeviceDash {

    private static final DeviceDash instance = new DeviceDash();

    private DeviceDash() {
    }

    public static DeviceDash getInstance() {
        return instance;
    }

    /** 机型、厂商与系统版本，形如 "model&manufacturer&release&sdk" */
    public String getDeviceInfo() {
        return Build.MODEL + "&" + Build.MANUFACTURER + "&" + Build.VERSION.RELEASE + "&" + Build.VERSION.SDK_INT;
    }
}
