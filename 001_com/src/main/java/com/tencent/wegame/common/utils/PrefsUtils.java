/*
 * Reads and writes typed values in the app's default SharedPreferences through static helpers.
 * Each method lazily fetches the preferences from the first Context it receives and caches them in
 * a static field, so later calls reuse that instance whatever Context they pass. All writers share
 * one cached Editor. The save methods persist with apply, which returns before the disk write;
 * putInt uses commit and reports whether the write succeeded.
 */
package com.tencent.wegame.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Prefs Value Save
 */
public final class PrefsUtils {

    /**
     * Cached default preferences: null until the first call, then reused by every method.
     */
    private static SharedPreferences pref = null;
    /**
     * Single editor, created on the first write and shared by all save methods and putInt; each
     * put is followed at once by apply or commit, so no change is left pending on it.
     */
    private static SharedPreferences.Editor editor = null;

    public static String loadPrefString(Context context, String key) {
        // Passes null as the default, so a missing key reads as null.
        return loadPrefString(context,key,null);
    }

    public static String loadPrefString(Context context, String key, String defValue) {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // Returns defValue when the key is absent; a value stored under the key with another type
        // makes getString throw ClassCastException.
        return pref.getString(key,defValue);
    }

    public static void savePrefString(Context context, String key, String value) {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        if (editor == null) {
            editor = pref.edit();
        }

        editor.putString(key, value);
        // apply updates the in-memory map at once and writes to storage asynchronously, giving no
        // success result.
        editor.apply();
    }

    public static int loadPrefInt(Context context, String key, int defValue) {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return pref.getInt(key,defValue);
    }

    public static void savePrefInt(Context context, String key, int value) {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        if (editor == null) {
            editor = pref.edit();
        }

        editor.putInt(key, value);
        editor.apply();
    }

    public static long loadPrefLong(Context context, String key, long defValue) {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return pref.getLong(key,defValue);
    }

    public static void savePrefLong(Context context, String key, long value) {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        if (editor == null) {
            editor = pref.edit();
        }

        editor.putLong(key, value);
        editor.apply();
    }

    public static float loadPrefFloat(Context context, String key, float defValue) {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return pref.getFloat(key,defValue);
    }

    public static void savePrefFloat(Context context, String key, float value) {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        if (editor == null) {
            editor = pref.edit();
        }

        editor.putFloat(key, value);
        editor.apply();
    }

    public static boolean loadPrefBoolean(Context context, String key) {
        // A missing key reads as false.
        return loadPrefBoolean(context,key,false);
    }

    public static boolean loadPrefBoolean(Context context, String key, boolean defValue) {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return pref.getBoolean(key,defValue);
    }

    public static void savePrefBoolean(Context context, String key, boolean value) {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        if (editor == null) {
            editor = pref.edit();
        }

        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean putInt(Context context, String key, int val) {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        if (editor == null) {
            editor = pref.edit();
        }

        editor.putInt(key, val);

        // commit writes synchronously and returns true only if the change reached storage, unlike
        // savePrefInt, which stores the same value through apply.
        return editor.commit();
    }

    public static boolean contains(Context context, String key) {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // True if the key holds a value of any type.
        return pref.contains(key);
    }
}
