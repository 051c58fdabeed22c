// Stand-in for Mars xlog (com.tencent.mars.xlog): its log, written to android.util.Log.
package com.tencent.mars.xlog;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
