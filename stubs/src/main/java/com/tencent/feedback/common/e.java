// Stand-in for the old crash report SDK (com.tencent.feedback): its log, written to
// android.util.Log. The one-letter names are those the callers use.
package com.tencent.feedback.common;

import android.util.Log;

public class e {
    private static final String TAG = "feedback";

    /** Logs a throwable; returns true as it was logged. */
    public static boolean a(Throwable t) {
        Log.w(TAG, t);
        return true;
    }

    /** Logs an error line. */
    public static void d(String msg) {
        Log.e(TAG, msg);
    }
}
