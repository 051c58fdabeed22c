/*
 * Passes the held intent to WtloginManager.resolveQloginIntent. A null result shows a failure
 * toast; otherwise LoginActivity moves to step 1 with the flag set to true. Any exception is only
 * printed through util.printException.
 */
package com.tencent.gamejoy.ui.login;

import android.content.Intent;

import com.tencent.gamejoy.business.login.wtlogin.WtloginManager;

import oicq.wlogin_sdk.tools.util;

class WtloginRunnable implements Runnable {
    final LoginActivity activity;
    final Intent intent;

    WtloginRunnable(LoginActivity activity,
                    Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            if (WtloginManager.getInstance().resolveQloginIntent(intent) == null) {
                activity.showToast("登录失败");
            } else {
                LoginActivity.switchLoginStep(activity, 1, null, true);
            }
        } catch (Exception e) {
            util.printException(e);
        }
    }
}
