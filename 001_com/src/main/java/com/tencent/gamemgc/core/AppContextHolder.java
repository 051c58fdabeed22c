/*
 * Keeps one process-wide Context in a static field that package code sets and any caller reads; it
 * is null until set.
 */
package com.tencent.gamemgc.core;

import android.content.Context;

public class AppContextHolder {

    private static Context context = null;

    public static Context getContext() {
        return context;
    }

    static void setContext(Context context) {
        AppContextHolder.context = context;
    }

}
