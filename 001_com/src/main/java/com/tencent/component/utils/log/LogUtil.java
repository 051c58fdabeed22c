package com.tencent.component.utils.log;

import android.util.Log;

/**
 * 日志工具：按级别掩码输出到 logcat。
 * 掩码的第 n 位对应 android.util.Log 的级别 n+1（VERBOSE=2 ... ERROR=6）。
 */
public class LogUtil {

    private static volatile int logMask = 0xFFFFFFFF;

    private LogUtil() {
    }

    public static void setLogMask(int mask) {
        logMask = mask;
    }

    private static boolean enabled(int priority) {
        return (logMask & (1 << (priority - 1))) != 0;
    }

    private static void print(int priority, String tag, String msg, Throwable t) {
        if (!enabled(priority)) {
            return;
        }
        String text = msg == null ? "null" : msg;
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag, text);
    }

    public static void v(String tag, String msg) {
        print(Log.VERBOSE, tag, msg, null);
    }

    public static void v(String tag, String msg, Throwable t) {
        print(Log.VERBOSE, tag, msg, t);
    }

    /** 只在调试时关心的详细日志 */
    public static void vb(String tag, String msg) {
        print(Log.VERBOSE, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable t) {
        print(Log.DEBUG, tag, msg, t);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable t) {
        print(Log.INFO, tag, msg, t);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable t) {
        print(Log.WARN, tag, msg, t);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t);
    }

    /** logcat 不缓存，无需刷新 */
    public static void flush() {
    }
}
