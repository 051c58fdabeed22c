// Stand-in for the XG push SDK (com.tencent.android.tpush): push registration. No push server is
// reachable from this build, so it registers nothing: each request with a callback is answered
// on the main thread through onFail.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    /** Error code of a request that no push server took. */
    private static final int NOT_REGISTERED = -1;

    public static void registerPush(Context context) {
    }

    public static void registerPush(Context context, String account) {
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        fail(callback);
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        fail(callback);
    }

    public static void unregisterPush(Context context) {
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        fail(callback);
    }

    public static void bindAccount(Context context, String account) {
    }

    /** The notification that started the activity: none, as none is ever shown. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    public static void onActivityStoped(Activity activity) {
    }

    private static void fail(final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onFail(null, NOT_REGISTERED, "push service not available");
            }
        });
    }
}
