package com.tencent.wegame.util.oem;

import android.content.Context;

import com.tencent.wegame.common.utils.ReflectUtil;
import com.tencent.wegame.util.AppUtil;

public class OppoUtil {

    /**
     * Returns the raw property string without parsing or a fallback.
     */
    public static String getOppoRomVersion(){
        return ReflectUtil.getBuildPropInfo("ro.build.version.opporom");
    }

    /**
     * ColorOS 3.x, whose rom version reads like "V3.0.0".
     */
    public static boolean isColorOsV3Rom() {
        String version = getOppoRomVersion();
        return version != null && version.startsWith("V3");
    }

    /**
     * Whether the ColorOS security center, which holds the app permissions, is installed.
     */
    public static boolean hasOppoSafeCenter(Context context) {
        return AppUtil.getPackageInfo(context, "com.coloros.safecenter") != null;
    }
}
