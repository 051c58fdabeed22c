/*
 * Process-wide key-value store for app settings, backed by Android SharedPreferences. Every getter
 * and putter asks getMGSharedPreferences for the store. That method picks the file name from the
 * current environment and the open mode from the calling process. Writes use commit, so they reach
 * disk before returning, and only putIntConfig passes on the success flag. Keys shared across the
 * app are kept as string constants here.
 */
package com.tencent.wegame.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.utils.ProcessUtils;

import java.util.Map;

/**
 * 配置管理类。用于管理各个常用数据的保存和读取
 */
public class ConfigManager {

    private static volatile ConfigManager sInstance = null;

    private SharedPreferences mSharedPreferences;

    public static final String KEY_AGREE_POLICY= "KEY_AGREE_POLICY";

    public static final String KEY_AGREE_POLICY_LOGIN= "KEY_AGREE_POLICY_LOGIN";
    // 是否点击点击绑定过手机
    public static final String HAVE_CLICK_BING_PHONE= "HAVE_CLICK_BING_PHONE";

    // 存储账号信息
    public static final String KEY_LOGIN_ACCOUNT = "key_login_account";
    // 存储账号类型
    public static final String KEY_LOGIN_ACCOUNT_TYPE = "key_login_account_type";
    // 存储userId
    public static final String KEY_LOGIN_USER_ID = "key_login_user_id";
    // 存储server token
    public static final String KEY_LOGIN_SERVER_TOKEN = "key_login_server_token";

    private ConfigManager(){

    }

    /**
     * Synchronized lazy creation: the first caller builds the single instance, and later callers
     * get the same one.
     */
    public static synchronized ConfigManager getInstance() {
        if (sInstance == null) {
            sInstance = new ConfigManager();
        }
        return sInstance;
    }

    private SharedPreferences getMGSharedPreferences() {
        // Test and production keep separate files: MANGOD_GLOBAL_SPF_DEV in the test environment
        // and MANGOD_GLOBAL_SPF otherwise.
        String name = "MANGOD_GLOBAL_SPF" + (EnvConfig.isTestEnv() ? "_DEV" : "");
        Context context = ContextHolder.getApplicationContext();

        // processes other than the main one open the preferences in multi-process mode
        try {
            // True when the process name differs from the package name, meaning the caller is not
            // the main process. Those callers get a fresh multi-process handle on each call and
            // never touch the cached one.
            boolean onlyMainProcess = !TextUtils.equals(context.getPackageName(), ProcessUtils.GetCurrentProcessName(context));
            if (onlyMainProcess) {
                return context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Control also reaches here if the process name lookup throws. The cached handle keeps the
        // file name from its first call, so a later environment switch reaches the main process
        // only after a restart.
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(
                    name,
                    Context.MODE_PRIVATE);
        }

        return mSharedPreferences;
    }



    public Map<String, ?> getAll() {
        return getMGSharedPreferences().getAll();
    }

    public int getIntConfig(final String key) {
        return getIntConfig(key, 0);
    }

    public int getIntConfig(final String key, int defaultValue) {
        int ret;
        try {
            ret = getMGSharedPreferences().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            ret = defaultValue;
            // A stored value of another type under this key, such as a String, makes getInt throw.
            // The default is returned and the key is deleted, so later reads get the default
            // without throwing.
            getMGSharedPreferences().edit().remove(key).commit();
        }
        return ret;
    }


    public boolean putIntConfig(final String key, int value) {
        return getMGSharedPreferences().edit().putInt(key, value).commit();
    }

    public void putLongConfig(String key, long value) {
        getMGSharedPreferences().edit().putLong(key, value).commit();
    }

    public long getLongConfig(String key, long defaultValue) {
        return getMGSharedPreferences().getLong(key, defaultValue);
    }

    public void putBooleanConfig(String key, boolean value) {
        getMGSharedPreferences().edit().putBoolean(key, value).commit();
    }

    public boolean getBooleanConfig(String key, boolean defaultValue) {
        return getMGSharedPreferences().getBoolean(key, defaultValue);
    }

    public void putStringConfig(String key, String str) {
        getMGSharedPreferences().edit().putString(key, str).commit();
    }

    public String getStringConfig(String key) {
        return getStringConfig(key, "");
    }

    public String getStringConfig(String key, String defVal) {
        return getMGSharedPreferences().getString(key, defVal);
    }

    public boolean containsKey(String key) {
        return getMGSharedPreferences().contains(key);
    }


    // 是否点击过授权申请
    public static final String HAVE_CLICK_PERMISSION = "HAVE_CLICK_PERMISSION";

    // 用于记录是否拿到过推荐列表
    public static final String GET_RECOM_GAME_LIST = "GET_RECOM_GAME_LIST";
}
