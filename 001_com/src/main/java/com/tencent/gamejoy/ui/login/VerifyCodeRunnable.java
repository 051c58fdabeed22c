/*
 * Handles a verify code request for LoginActivity. When LoginActivity.activityAlive is false it
 * returns to step 0. After more than 6 login attempts it resets the counter to 1, returns to step
 * 0 and toasts a failure. Otherwise it shows step 2 with the code, but only when the uin matches
 * verifyUin.
 */
package com.tencent.gamejoy.ui.login;

import com.tencent.gamejoy.app.RLog;

class VerifyCodeRunnable implements Runnable {
    final LoginActivity activity;
    final String uin;
    final byte[] verifyCode;

    VerifyCodeRunnable(LoginActivity activity,
                       String uin, byte[] verifyCode) {
        this.activity = activity;
        this.uin = uin;
        this.verifyCode = verifyCode;
    }

    @Override
    public void run() {
        RLog.debug("LoginActivity", "需要验证码");
        if (!LoginActivity.activityAlive) {
            LoginActivity.switchLoginStep(activity, 0, null, false);
            return;
        }
        if (activity.loginAttempts > 6) {
            activity.loginAttempts = 1;
            LoginActivity.switchLoginStep(activity, 0, null, false);
            activity.showToast("验证码输入有误，登录失败！");
            return;
        }
        if (activity.verifyUin.equals(uin))
            LoginActivity.switchLoginStep(activity, 2, verifyCode, false);
    }
}
