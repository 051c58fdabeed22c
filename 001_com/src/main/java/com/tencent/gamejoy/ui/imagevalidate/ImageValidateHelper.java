/*
 * Routes a server result code for a captcha-protected request. Code 21024 schedules a
 * DelayedVerifyTask on the main thread after 200 ms, and 21025 shows an error and re-enables input
 * on the open dialog. Any other code dismisses and forgets the shared dialog. The return value
 * tells the caller whether the code was taken up here.
 */
package com.tencent.gamejoy.ui.imagevalidate;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;

public class ImageValidateHelper {
    static final String TAG = ImageValidateHelper.class.getSimpleName();
    /**
     * Shared across calls and nulled by dismissDialog; code 21025 returns true only while this is
     * set.
     */
    static ImageValidateDialog dialog;

    /**
     * Bound to the main looper, so delayed tasks run on the UI thread whichever thread calls in.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean handleVerifyResult(int retCode, BaseModuleManager.Datas data, BaseModuleManager.ManagerCallback callback) {
        boolean verified = false;
        DLog.verbose(TAG, "handlePublishChannelImageVerifier:" + retCode);

        if (retCode == 21024) {
            mainHandler.postDelayed(new DelayedVerifyTask(data, callback), 200);
            verified = true;
        } else if (retCode == 21025) {  //验证码错误
            if (dialog != null) {
                dialog.showMessage("验证码错误，请重新输入");
                dialog.setLoading(false);
                verified = true;
            }
        } else {
            dismissDialog();
        }
        return verified;
    }

    public static void dismissDialog() {
        DLog.verbose(TAG, "dismissImageValidateDialog:" + dialog);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
