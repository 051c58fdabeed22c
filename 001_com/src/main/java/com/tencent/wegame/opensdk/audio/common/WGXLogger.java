package com.tencent.wegame.opensdk.audio.common;

import android.util.Log;

/**
 * SDK日志，所有TAG都带上统一前缀
 */
public class WGXLogger {

    private static final String TAG_PREFIX = "WGXAudio.";

    public static String buildTag(String name) {
        return TAG_PREFIX + name;
    }

    public static void logTrace(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logThrowable(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
