// Stand-in for the Midas billing SDK (com.tencent.midas): payments. No payment service is
// reachable from this build, so nothing is ever paid: each payment is answered on the main
// thread with PAY_RESULT_ERROR.
package com.tencent.midas.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.midas.api.request.APMidasGameRequest;

public class APMidasPayAPI {
    public static final int PAY_RESULT_SUCCESS = 0;
    public static final int PAY_RESULT_ERROR = 1;
    public static final int PAY_RESULT_CANCEL = 2;
    public static final int PAY_RESULT_ERROR_PAYING = 3;

    /** Pay state of a payment that was never started. */
    private static final int PAY_STATE_NOT_PAID = 0;

    public static void init(Context context) {
    }

    public static void setEnv(String env) {
    }

    public static void setLogEnable(boolean enable) {
    }

    public static void launchPay(Activity activity, APMidasGameRequest request, final IAPMidasPayCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.MidasPayCallBack(new APMidasResponse(PAY_RESULT_ERROR, PAY_STATE_NOT_PAID));
            }
        });
    }
}
