/*
 * Undoes an attempted login: it stops the input area's animation, returns the activity to login
 * step 0, logs the failure and reports it for the stored username.
 */
package com.tencent.gamejoy.ui.login;

import com.tencent.gamejoy.app.RLog;

/**
 * 登录流程，处理登录失败消息
 */
class LoginFailureRunnable implements Runnable {

    final LoginActivity loginActivity;
    final String username;

    LoginFailureRunnable(LoginActivity loginActivity, String username) {
        this.loginActivity = loginActivity;
        this.username = username;
    }

    public void run() {
        loginActivity.inputContent.clearAnimation();
        LoginActivity.switchLoginStep(loginActivity, 0, null, false);
        RLog.debug("LoginActivity", "登录失败");
        loginActivity.reportLoginFailure(username);
    }
}
