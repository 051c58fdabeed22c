/*
 * Dispatches login progress messages for LoginActivity. Code 8702, and a WXErr under 8701, report
 * failure. A WXAcessToken under 8701 requests the default token from the login manager. Code 8700
 * moves to step 1, and code 2 resumes the login flow.
 */
package com.tencent.gamejoy.ui.login;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.controller.MainLogicCtrl;

import belsaren.wxlogin.WXAcessToken;
import belsaren.wxlogin.WXErr;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Failures handled here carry no uin, so an empty string is passed on.
        String uin = "";
        switch (msg.what) {
            default:
                break;
            case 8702:
                String errMsg = (String) msg.obj;
                activity.onLoginFailed(uin, msg.arg1, errMsg);
                break;
            case 8701:
                // Any other object type under code 8701 is ignored.
                if ((msg.obj instanceof WXAcessToken)) {
                    MainLogicCtrl.sybLoginManager.requestDefaultSybToken();
                } else if ((msg.obj instanceof WXErr)) {
                    WXErr err = (WXErr) msg.obj;
                    activity.onLoginFailed(uin, err.errcode, err.errmsg);
                }
                break;
            case 8700:
                // Step 1 with the flag set to true, the same call WtloginRunnable makes on
                // success.
                LoginActivity.switchLoginStep(activity, 1, null, true);
                break;
            case 2:
                activity.resumeLoginFlow();
        }
    }
}
