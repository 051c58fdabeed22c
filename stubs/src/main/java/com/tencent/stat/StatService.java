// Stand-in for the MTA statistics SDK (com.tencent.stat): page and event statistics. Statistics
// record nothing here. The one-letter names are those the callers use.
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

public class StatService {
    /** Starts the SDK for an app key and SDK version. */
    public static boolean a(Context context, String appKey, String version) throws MtaSDkException {
        return true;
    }

    /** An event with properties. */
    public static void a(Context context, String eventId, Properties properties) {
    }

    /** An event without properties, or (from page observers) the start of a page. */
    public static void a(Context context, String name) {
    }

    /** An event with properties. */
    public static void b(Context context, String eventId, Properties properties) {
    }

    /** The end of a page, or the start of a page view. */
    public static void b(Context context, String name) {
    }

    /** The end of a page, with properties. */
    public static void c(Context context, String pageName, Properties properties) {
    }

    /** The start of reporting for an app key. */
    public static void c(Context context, String appKey) {
    }

    public static void trackBeginPage(Context context, String pageName) {
    }

    public static void trackEndPage(Context context, String pageName) {
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }

    public static void trackCustomBeginKVEvent(Context context, String eventId, Properties properties) {
    }

    public static void trackCustomEndKVEvent(Context context, String eventId, Properties properties) {
    }

    public static void reportQQ(Context context, String qq) {
    }
}
