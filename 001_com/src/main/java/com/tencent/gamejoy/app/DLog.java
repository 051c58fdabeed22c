/*
 * Provides debug-only logging. Each method forwards to LogUtil only when DebugUtil reports the
 * stored application context as debuggable, and that check runs on every call, so nothing is
 * written while it returns false. debugValues builds its line with join, which appends the values
 * back to back, and dumpCallStack logs the current thread's stack frames at verbose level between
 * two marker lines.
 */
package com.tencent.gamejoy.app;

import com.tencent.component.utils.DebugUtil;
import com.tencent.component.utils.log.LogUtil;

public class DLog {
    private static boolean isDebugEnabled() {
        // Uses DLApp's stored context, which is null until DLApp.onCreate sets it.
        return DebugUtil.isDebuggable(DLApp.getAppContext());
    }
    
    public static void verbose(String tag, String content) {
        if (isDebugEnabled()) {
            LogUtil.v(tag, content);
        }
    }

    public static void debug(String tag, String message) {
        if (isDebugEnabled()) {
            LogUtil.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (isDebugEnabled()) {
            LogUtil.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (isDebugEnabled()) {
            LogUtil.w(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (isDebugEnabled()) {
            LogUtil.e(tag, message);
        }
    }

    public static void errorWithThrowable(String tag, String message, Throwable t) {
        if (isDebugEnabled()) {
            LogUtil.e(tag, message, t);
        }
    }
    
    /**
     * The values are joined into one debug line, each after the previous with no separator.
     */
    public static void debugValues(String tag, Object[] values) {
        if (isDebugEnabled()) {
            LogUtil.d(tag, join(values).toString());
        }
    }

    /**
     * Joins the values one after the other, with no separator.
     */
    public static StringBuilder join(Object[] values) {
        // A null array throws, while a null element is appended as "null", so {"a", 1, null}
        // becomes "a1null".
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            sb.append(value);
        }
        return sb;
    }

    public static void dumpCallStack(String tag) {
        // Looks up the current thread in the map of all live threads' stacks, so every frame goes
        // out as its own verbose line.
        StackTraceElement[] stackTraceElements = Thread.getAllStackTraces().get(Thread.currentThread());
        verbose(tag, "======================start============================");
        for(StackTraceElement element : stackTraceElements) {
            verbose(tag, element.toString());
        }
        verbose(tag, "=======================end============================");
    }
}
