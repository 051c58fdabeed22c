/*
 * Runs on the UI thread when QQLoginActivity's login fails. It dismisses the loading dialog, logs
 * the failure and shows the error text from the login callback as a toast.
 */
package com.tencent.gamejoy.ui.login;

import com.tencent.gamejoy.app.RLog;

class LoginFailRunnable implements Runnable {
    final QQLoginActivity activity;
    final String message;

    LoginFailRunnable(QQLoginActivity activity,
                      String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
     public void run() {
        activity.hideLoading3();
        RLog.debug("QQLoginActivity", "登录失败");
        activity.showToast(message);
    }
}
