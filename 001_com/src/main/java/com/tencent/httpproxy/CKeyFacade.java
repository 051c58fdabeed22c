/*
 * Loads the native "ckeygenerator" library during class initialization and exposes its functions
 * as static native methods, along with a lazily created singleton. The private getCKey helper
 * passes GenCKey the current time in seconds.
 */
package com.tencent.httpproxy;

import android.content.Context;

public class CKeyFacade {
    private static Context context;
    private static CKeyFacade mInstance;

    static {
        // If the library is missing, class initialization fails, and none of the native methods
        // can run.
        System.loadLibrary("ckeygenerator");
    }

    private CKeyFacade() {

    }

    /**
     * Creates the single instance on first call, guarded by the class lock.
     */
    public synchronized static CKeyFacade instance(Context ctx) {
        if (mInstance == null) {
            mInstance = new CKeyFacade();
        }

        return mInstance;
    }

    // 时间以秒为单位传入
    private static String getCKey(int appVersion, String appName, int platform, String guid) {
        return GenCKey(guid, System.currentTimeMillis() / 1000, appName, appVersion, platform);
    }

    // 模块初始化
    public static native void CkeyMoudleInit(String path, String file);

    // 模块释放
    public static native void CkeyMoudleUnit();

    public static native String GenCKey(String loginKey, long curtime, String vid, int appver, int format);

    public static native int Registration(String appname, String appslt, String guid,
            int openUdid, String recsPath);
}
