package com.tencent.wegame.util.oem;

import com.tencent.wegame.common.utils.ReflectUtil;

public class OppoUtil {

    /**
     * Returns the raw property string without parsing or a fallback.
     */
    public static String getOppoRomVersion(){
        return ReflectUtil.getBuildPropInfo("ro.build.version.opporom");
    }
}
