package com.tencent.wegame.util.oem;

import android.content.Context;

import com.tencent.wegame.common.utils.ReflectUtil;
import com.tencent.wegame.util.AppUtil;

public class HuaweiUtil {

    /**
     * 获取 HuaweiManager 的 版本号
     */
    public static int getSystemManagerVersionCode(Context context){
        return AppUtil.getVersionCode(context, "com.huawei.systemmanager");
    }


    /**
     * Huawei phones above EMUI 4.0, whose system manager holds the permissions the helper needs.
     */
    public static boolean isNewerVersionSupported(Context context) {
        return AppUtil.isHuawei() && getEmuiVersion() > 4.0;
    }

    /**
     * EMUI version, 4.0 if it cannot be read
     */
    public static double getEmuiVersion() {
        // Only the text after the first underscore is parsed, e.g. "X_5.1" gives 5.1. A null
        // property or an unparsable value falls back to 4.0.
        double ui = 4.0;
        try {
            String emuiVersion = ReflectUtil.getBuildPropInfo("ro.build.version.emui");
            String version = emuiVersion.substring(emuiVersion.indexOf("_") + 1);
            ui = Double.parseDouble(version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ui;
    }

}
