// Stand-in for the Beacon statistics SDK (com.tencent.beacon): user action reports. Statistics
// record nothing here and no device id is issued. The one-letter names are those the callers use.
package com.tencent.beacon.event;

import android.content.Context;

import java.util.Map;

public class UserAction {
    public static void initUserAction(Context context, boolean mainProcess) {
    }

    /** Starts the SDK. */
    public static void a(Context context) {
    }

    /** Installation channel. */
    public static void b(String channel) {
    }

    /** The id Beacon gives this user: none here. */
    public static String a() {
        return "";
    }

    /** The device id Beacon gives this device: none here. */
    public static String getQIMEI() {
        return "";
    }

    public static boolean onUserAction(String eventName, boolean success, long elapse, long size,
                                       Map<String, String> params, boolean realTime) {
        return false;
    }
}
