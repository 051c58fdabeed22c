/*
 * Wraps one private SharedPreferences file in a process-wide singleton with typed get and put
 * helpers. getInstance creates the single instance under a class lock. The preferences handle is
 * opened on the first read or write and reused after that. Every write uses commit, so the value
 * is stored before the call returns.
 */
package com.tencent.wgroom.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigManager {
    private SharedPreferences preferences;
    private static volatile ConfigManager instance = null;
    private Context context;

    /**
     * Because only the application context is kept, the singleton holds no reference to the
     * activity or service context the caller passed in.
     */
    private ConfigManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static ConfigManager getInstance(Context context) {
        synchronized (ConfigManager.class) {
            if (instance == null) {
                instance = new ConfigManager(context);
            }
        }

        return instance;
    }

    private SharedPreferences getPreferences() {
        Context context = this.context;
        if (preferences == null) {
            preferences = context.getSharedPreferences("WGROOM_GLOBAL_SPF", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public int getInt2(String key) {
        return (getIntOrDefault(key, 0));
    }

    /**
     * Returns defValue when the key is absent. If the stored value is not an int, the key is
     * removed and 0 is returned, not defValue.
     */
    public int getIntOrDefault(String key, int defValue) {
        int value = 0;
        try {
            value = getPreferences().getInt(key, defValue);
        } catch (ClassCastException e) {
            // a value of another type is stored under this key: drop it
            getPreferences().edit().remove(key).commit();
        }
        return value;
    }

    public boolean putInt2(String key, int value) {
        return getPreferences().edit().putInt(key, value).commit();
    }

    public void putLong2(String key, long value) {
        getPreferences().edit().putLong(key, value).commit();
    }

    public long getLong2(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public void putString2(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    public String getString2(String key) {
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
}
