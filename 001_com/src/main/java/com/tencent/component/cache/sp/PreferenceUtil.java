package com.tencent.component.cache.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tencent.component.utils.SecurityUtil;

/**
 * SharedPreferences：全局的，或按账号分开的（文件名带账号的摘要）
 */
public class PreferenceUtil {

    private PreferenceUtil() {
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * uin 为 0 表示各账号共用。名字为空时为 "preference"
     */
    public static SharedPreferences getPreferences(Context context, long uin, String name) {
        if (name == null || name.length() == 0) {
            name = "preference";
        }
        String key = String.format("%s_%s_%s", context.getPackageName(),
                uin == 0 ? "global" : SecurityUtil.digest(String.valueOf(uin)), name.replaceAll("/", "%2F"));
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPreferences(context, 0, null);
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return getPreferences(context, 0, name);
    }

    public static SharedPreferences getPreferences(Context context, long uin) {
        return getPreferences(context, uin, null);
    }

    public static SharedPreferences getUserPreferences(Context context, long uin) {
        return getPreferences(context, uin, "user");
    }
}
