package com.tencent.component.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.tencent.component.ComponentContext;

/**
 * 调试状态：由应用的 debuggable 标志决定
 */
public class DebugUtil {

    private DebugUtil() {
    }

    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode(Context context) {
        return isDebuggable(context);
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isDebug() {
        return isDebuggable(ComponentContext.getAppContext());
    }
}
