package com.tencent.gamejoy.ui.someone;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.gamejoy.app.DLApp;

/**
 * 一次性标记：存在"flags"偏好里，默认未设置。
 */
public class FlagManager {

    private static final String KEY_LOCATION_TIP = "location_tip_shown";

    private static SharedPreferences getPreferences() {
        return DLApp.getAppContext().getSharedPreferences("flags", Context.MODE_PRIVATE);
    }

    /**
     * 标记某个key已发生（如头像上传成功时的parentId）
     */
    public static void setFlag(String key) {
        getPreferences().edit().putBoolean(key, true).commit();
    }

    /**
     * 定位提示还没显示过时返回true
     */
    public static boolean needShowLocationTip() {
        return !getPreferences().getBoolean(KEY_LOCATION_TIP, false);
    }

    public static void markLocationTipShown() {
        setFlag(KEY_LOCATION_TIP);
    }
}
