package com.tencent.common.log;

import android.util.Log;

/**
 * The app's log, written to Logcat.
 */
public class TLog {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void printStackTrace(Throwable tr) {
        Log.e("TLog", Log.getStackTraceString(tr));
    }
}
