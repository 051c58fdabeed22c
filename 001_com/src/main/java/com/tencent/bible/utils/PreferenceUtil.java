/*
 * Opens private SharedPreferences whose file name combines the app package, a per-account or
 * "global" scope, and a caller name. The public methods always use the global scope.
 */
package com.tencent.bible.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

    static SharedPreferences getPreferences(Context context, long qq, String name) {
        if (name == null || name.length() == 0) {
            name = "preference";
        }
        // Escaping '/' keeps the name from reading as a path; a nonzero qq is scoped by the MD5
        // hex of its decimal text, so with package P, qq 0 and name "a/b" the key is
        // "P_global_a%2Fb".
        String key = name.replaceAll("/", "%2F");
        key = String.format("%s_%s_%s", context.getPackageName(), (qq == 0 ? "global" : SecurityUtil.md5(String
                .valueOf(qq))), key);

        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    static SharedPreferences getPreferencesWithSuffix(Context context, long qq, String name, float suffix) {
        if (name == null || name.length() == 0) {
            name = "preference";
        }
        String key = name;
        // The name is used without the '/' replacement, and the float suffix is formatted with %s,
        // so suffix 2 appends "_2.0".
        key = String.format("%s_%s_%s_%s", context.getPackageName(), (qq == 0 ? "global" : SecurityUtil.md5(String
                .valueOf(qq))), key, suffix);

        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getNamedPreferences(Context context, String name) {
        return getPreferences(context, 0, name);
    }

    public static SharedPreferences getCachePreferences(Context context) {
        return getNamedPreferences(context, "cache");
    }

}
