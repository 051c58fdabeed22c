// Stand-in for Tencent GSDK (game network acceleration and diagnosis): a plain stand-in. Without the
// GSDK service no network diagnosis can be made, so each query is answered, on the main thread, as
// one that could not be made (flag -1).
package com.tencent.gsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GSDKManager {
    private static GHObserver observer;

    public static void Init(Context context, String appKey, boolean debug, int channel, boolean report, boolean autoInit) {
    }

    public static void SetUserName(int platform, String userName) {
    }

    public static void SetObserver(GHObserver ghObserver) {
        observer = ghObserver;
    }

    public static void QueryKartin(String tag) {
        final GHObserver target = observer;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                KartinRet ret = new KartinRet();
                ret.flag = -1;
                target.OnQueryKartinNotify(ret);
            }
        });
    }
}
