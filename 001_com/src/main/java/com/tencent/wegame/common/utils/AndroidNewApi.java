package com.tencent.wegame.common.utils;

import android.os.Build;

/**
 * Checks of the platform's API level before calling newer APIs.
 */
public class AndroidNewApi {

    /**
     * True when the device runs the given API level or a later one.
     */
    public static boolean isSDKLevelAbove(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
