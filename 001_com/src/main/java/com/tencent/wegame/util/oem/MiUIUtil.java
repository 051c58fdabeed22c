/*
 * Reads the MIUI version from a system build property and turns it into an integer, or -1 on
 * failure.
 */
package com.tencent.wegame.util.oem;

import android.util.Log;

import com.tencent.wegame.common.utils.ReflectUtil;

public class MiUIUtil {

    /**
     * MIUI version code, -1 if it cannot be read
     */
    public static int getMiuiVersionCode() {
        String version = ReflectUtil.getBuildPropInfo("ro.miui.ui.version.name");
        if (version != null) {
            try {
                // Drops the first character before parsing, so "V12" gives 12; a null value, a
                // non-numeric rest or an empty rest all end at -1.
                int verCode = Integer.parseInt(version.substring(1));
                return verCode;
            } catch (Exception e) {
                Log.e("MUIUtil", "get miui version code error, version : " + version);
            }
        }
        return -1;
    }

}
