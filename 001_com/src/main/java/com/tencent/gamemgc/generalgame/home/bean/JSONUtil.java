/*
 * Lenient readers for org.json objects: each getter checks the key with has() and falls back to a
 * default instead of throwing, so template parsing treats missing or mistyped fields as empty
 * values. Failures are only printed as stack traces.
 */
package com.tencent.gamemgc.generalgame.home.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    static final String TAG = JSONUtil.class.getSimpleName();

    /**
     * Reads the value as a string and runs Integer.parseInt on it. An absent key parses
     * String.valueOf(defaultValue), so getInt(obj, "k", 5) on an object without "k" returns 5. Any
     * exception, such as from a null jsonObject or text like "abc", also yields defaultValue.
     */
    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        int newValue = defaultValue;
        try {
            String valueStr = jsonObject.has(key) ? jsonObject.getString(key)
                    : String.valueOf(newValue);
            newValue = Integer.parseInt(valueStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newValue;
    }

    public static int getInt(JSONObject jsonObject, String key) {
        return getInt(jsonObject, key, 0);
    }

    /**
     * An absent key gives "". Only JSONException is caught, so a null jsonObject throws
     * NullPointerException to the caller.
     */
    public static String getString(JSONObject jsonObject, String key) {
        String newValue = "";
        try {
            newValue = jsonObject.has(key) ? jsonObject.getString(key)
                    : newValue;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newValue;
    }

    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue) {
        boolean newValue = defaultValue;
        try {
            newValue = jsonObject.has(key) ? jsonObject.getBoolean(key)
                    : newValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newValue;
    }

    /**
     * A missing key or a value that is not an array yields a new empty JSONArray, so callers can
     * iterate without a null check.
     */
    public static JSONArray getJSONArray(JSONObject jsonObject, String key) {
        JSONArray newValue = null;
        try {
            newValue = jsonObject.has(key) ? jsonObject.getJSONArray(key)
                    : new JSONArray();
        } catch (JSONException e) {
            e.printStackTrace();
            newValue = new JSONArray();
        }
        return newValue;
    }

    /**
     * Same fallback as getJSONArray, with an empty JSONObject.
     */
    public static JSONObject getJSONObject(JSONObject jsonObject, String key) {
        JSONObject newValue = null;
        try {
            newValue = jsonObject.has(key) ? jsonObject.getJSONObject(key)
                    : new JSONObject();
        } catch (JSONException e) {
            e.printStackTrace();
            newValue = new JSONObject();
        }
        return newValue;
    }

    public static boolean getBoolean(JSONObject jsonObject, String key) {
        return getBoolean(jsonObject, key, false);
    }

}
