// Stand-in for the Tencent map location SDK (com.tencent.tencentmap.lbssdk): location updates.
// The location service is not reachable from this build, so there is never a fix: a request is
// taken (0) and answered on the main thread with one update whose ErrorCode says "no fix".
package com.tencent.tencentmap.lbssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentMapLBSApi {
    private static final TencentMapLBSApi INSTANCE = new TencentMapLBSApi();
    private static final int NO_FIX = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TencentMapLBSApi getInstance() {
        return INSTANCE;
    }

    public int requestLocationUpdate(Context context, final TencentMapLBSApiListener listener) {
        handler.post(new Runnable() {
            public void run() {
                TencentMapLBSApiResult result = new TencentMapLBSApiResult();
                result.ErrorCode = NO_FIX;
                listener.onLocationUpdate(result);
            }
        });
        return 0;
    }

    /** Drops the updates not yet delivered. */
    public void removeLocationUpdate() {
        handler.removeCallbacksAndMessages(null);
    }
}
