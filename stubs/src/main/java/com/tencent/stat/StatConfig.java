// Stand-in for the MTA statistics SDK (com.tencent.stat): its settings. Statistics record
// nothing here and no online settings are fetched, so every setting is taken and dropped. An
// online property a(key, default) (set by the app's operator on MTA's server) is read from the
// system property "mta." + its key, e.g. -Dmta.isShowGameFriend=1; without one, and for any
// other property, it reads as the caller's default.
// The one-letter names are those the callers use.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    /** Debug output on or off. */
    public static void a(boolean enable) {
    }

    public static void a(StatReportStrategy strategy) {
    }

    /** Session interval. */
    public static void a(int interval) {
    }

    /** Report address. */
    public static void a(String url) {
    }

    /** An online property, or the default when there is none. */
    public static String a(String key, String defaultValue) {
        return System.getProperty("mta." + key, defaultValue);
    }

    /** Most events kept. */
    public static void b(int count) {
    }

    /** Smart reporting on or off. */
    public static void c(boolean enable) {
    }

    /** Installation channel. */
    public static void d(Context context, String channel) {
    }

    /** App key. */
    public static void e(String appKey) {
    }

    /** Statistics on or off. */
    public static void e(boolean enable) {
    }

    public static String getCustomProperty(String key, String defaultValue) {
        return defaultValue;
    }

    public static void setAutoExceptionCaught(boolean enable) {
    }

    public static void setMaxSendRetryCount(int count) {
    }

    public static void setCustomUserId(Context context, String userId) {
    }
}
