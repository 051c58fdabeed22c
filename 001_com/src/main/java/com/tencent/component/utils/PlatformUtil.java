package com.tencent.component.utils;

import android.os.Build;

public class PlatformUtil {

    private PlatformUtil() {
    }

    /** 系统 API 版本 */
    public static int version() {
        return Build.VERSION.SDK_INT;
    }
}
