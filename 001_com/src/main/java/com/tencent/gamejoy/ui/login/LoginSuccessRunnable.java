/*
 * Finishes LoginActivity after a successful login. It stores the uin from the login manager,
 * broadcasts the status change, opens the main screen and finishes. Push click data found in the
 * starting intent under "extra_push_data_key" is attached to the main screen's intent.
 */
package com.tencent.gamejoy.ui.login;

import android.content.Intent;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.gamejoy.business.push.PushManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.GameJoy;

class LoginSuccessRunnable implements Runnable {
    final LoginActivity activity;

    LoginSuccessRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.lastActionTime = MainLogicCtrl.sybLoginManager.getUin();
        // setResult(1) below replaces this result before finish, so the caller receives 1.
        activity.setResult(-1);
        Intent intent2 = new Intent("com.tencent.gamejoy.login_status_change");
        activity.sendBroadcast(intent2);
        Intent mainFram = new Intent(activity, GameJoy.class);
        if (activity.getIntent() != null) {
            XGPushClickedResult result = (XGPushClickedResult) activity.getIntent().getSerializableExtra("extra_push_data_key");
            if (result != null) {
                PushManager.attachPushResult(mainFram, result);
            }
        }
        activity.startActivity(mainFram);
        activity.setResult(1);
        activity.finish();
    }
}
