/*
 * Receives nickname change results for the account setup activity: code 1064 logs success, 1065
 * logs failure, and every other code is ignored. Neither outcome changes the UI.
 */
package com.tencent.gamejoy.ui.login;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;

class NickNameHandler extends Handler {
    final AccountSetupActivity activity;

    NickNameHandler(AccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 1064:
                RLog.debug("AccountSetupActivity", "Change Nick Name Success");
                break;
            case 1065:
                RLog.debug("AccountSetupActivity", "Change Nick Name Fail");
        }
    }
}
