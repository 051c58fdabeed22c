// Stand-in for the Tencent Video (TVK) player SDK: its build flags. This is not a debug build of the SDK.
package com.tencent.qqlive.mediaplayer.api;

public class TVK_BuildConfig {
    public static boolean isDebugMode() {
        return false;
    }
}
