// Stand-in for QQ Connect (com.tencent.tauth): sharing to QQ and QZone. The QQ client is not
// reached from this build, so nothing is shared: each share is answered on the main thread
// through onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private static final int NOT_SHARED = -1;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    /** No share activity is started, so no result belongs to this instance. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void fail(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onError(new UiError(NOT_SHARED, "QQ not available"));
            }
        });
    }
}
