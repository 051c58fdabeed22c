package com.tencent.wglogin.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    /**
     * 设备标识：系统的ANDROID_ID，取不到时为空串
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
