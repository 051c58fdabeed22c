package com.tencent.wegame.util.oem;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.utils.ReflectUtil;
import com.tencent.wegame.util.AppUtil;

public class VivoUtil {

    /**
     * Returns the raw property string without parsing or a fallback.
     */
    public static String getVivoRomVersion() {
        return ReflectUtil.getBuildPropInfo("ro.vivo.rom.version");
    }

    /**
     * Uses the application context, so callers need no Context of their own.
     */
    public static String getIqooSecureVersionName() {
        return AppUtil.getVersionName(ContextHolder.getApplicationContext(), "com.iqoo.secure");
    }
}
