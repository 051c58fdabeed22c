/*
 * Detects vivo ROMs from the device check in AppUtil or from a system build property, and reads
 * the installed version name of the iqoo secure package.
 */
package com.tencent.wegame.util.oem;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.utils.ReflectUtil;
import com.tencent.wegame.util.AppUtil;

public class VivoUtil {

    public static String getVivoRomVersion() {
        return ReflectUtil.getBuildPropInfo("ro.vivo.rom.version");
    }

    /**
     * A vivo phone, or any ROM that reports a vivo rom version.
     */
    public static boolean isVivoRom(Context context) {
        // The passed context is not used; a non-empty rom version property alone is enough.
        return AppUtil.isVivo() || !TextUtils.isEmpty(getVivoRomVersion());
    }

    public static String getIqooSecureVersionName() {
        // Uses the application context from ContextHolder, so it needs no caller context.
        return AppUtil.getVersionName(ContextHolder.getApplicationContext(), "com.iqoo.secure");
    }
}
