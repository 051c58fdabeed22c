package com.tencent.gamemgc.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 调试设置：网络环境在环境列表中的位置，0 为正式环境，其余为测试环境
 */
public class DebugConfig {
    private static final String PREFS_NAME = "mgc_debug_config";
    private static final String KEY_ENV_POSITION = "env_position";

    public static void setEnvPosition(Context context, int position) {
        getPrefs(context).edit().putInt(KEY_ENV_POSITION, position).commit();
    }

    static boolean isTestEnv(Context context) {
        return getPrefs(context).getInt(KEY_ENV_POSITION, 0) != 0;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
