package com.tencent.component.utils;

import android.content.Context;

public class OOMHelper {

    private OOMHelper() {
    }

    /** t 或其原因链中是否有 OutOfMemoryError */
    public static boolean isOutOfMemory(Context context, Throwable t) {
        for (Throwable e = t; e != null; e = e.getCause()) {
            if (e instanceof OutOfMemoryError) {
                return true;
            }
            if (e.getCause() == e) {
                break;
            }
        }
        return false;
    }
}
