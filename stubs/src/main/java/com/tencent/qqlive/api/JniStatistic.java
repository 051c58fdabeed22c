// Stand-in for the Tencent Video (TVK) player SDK: its native statistics library, which is not present here.
package com.tencent.qqlive.api;

public class JniStatistic {
    /** The version of the native library; empty, as none is loaded. */
    public static String getVersion() {
        return "";
    }
}
