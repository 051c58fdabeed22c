package com.tencent.gamemgc.model.newsmessage;

import android.content.Context;

/**
 * 按文件名读写SharedPreferences中的字符串
 */
public class SharedPreferencesUtil {

    public static String getString(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
