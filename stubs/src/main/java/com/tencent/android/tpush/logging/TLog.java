// Stand-in for the XG push SDK (com.tencent.android.tpush): its log, written to android.util.Log.
package com.tencent.android.tpush.logging;

import android.util.Log;

public class TLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
