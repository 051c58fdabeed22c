// Stand-in for the Tencent Video (TVK) player SDK: its build flags. This is not a debug build of the SDK
// unless the app turns debug on (TVK_SDKMgr.setDebugEnable).
package com.tencent.qqlive.mediaplayer.api;

public class TVK_BuildConfig {
    private static boolean debugMode;

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
