/*
 * Provides logging that is always on: each method passes straight to LogUtil, unlike DLog, which
 * first checks whether the app is debuggable. DLApp.onCreate calls initLogger to set LogUtil's
 * mask, and DLApp.initAppInfo reads innerBuild to choose the user agent tag.
 */
package com.tencent.gamejoy.app;

import android.content.Context;

import com.tencent.component.utils.log.LogUtil;

import java.util.HashMap;

public class RLog {
    private static HashMap tagFilters = new HashMap();

    private static HashMap tagLevels = new HashMap();

    public static boolean logEnabled = false;

    public static boolean innerBuild = false;

    public static String logTag = null;

    public static void initLogger(Context context) {
        // The mask is fixed at 62 whatever context is passed.
        LogUtil.setLogMask(62);
    }

    public static void verbose(String tag, String content) {
        LogUtil.v(tag, content);
    }

    public static void verboseWithThrowable(String tag, String content,
                                            Throwable t) {
        LogUtil.v(tag, content, t);
    }

    public static void info(String tag, String content) {
        LogUtil.i(tag, content);
    }

    public static void debug(String tag, String content) {
        LogUtil.d(tag, content);
    }

    public static void error(String tag, String content) {
        LogUtil.e(tag, content);
    }

    public static void errorWithThrowable(String tag, String content,
                                          Throwable t) {
        LogUtil.e(tag, content, t);
    }

    public static void warn(String tag, String content) {
        LogUtil.w(tag, content);
    }

    public static void infoStart(String tag, String content) {
        // Puts "Start:" in front of the tag, so "DLApp" is logged under "Start:DLApp".
        LogUtil.i("Start:" + tag, content);
    }

    public static void flushLogs() {
        // Forwards to LogUtil.flush so buffered log lines are written out.
        LogUtil.flush();
    }

    // d 带异常：debug 没有带异常的长名

    public static void d(String tag, String content, Throwable t) {
        LogUtil.d(tag, content, t);
    }
}
