/*
 * Ends account setup: it reports RESULT_OK (-1) to the caller, broadcasts the login status change
 * action, opens the main GameJoy screen and finishes the activity.
 */
package com.tencent.gamejoy.ui.login;

import android.content.Intent;

import com.tencent.gamejoy.qqdownloader.GameJoy;

class FinishToGameRunnable implements Runnable {
    final AccountSetupActivity activity;

    FinishToGameRunnable(AccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
     public void run() {
        activity.setResult(-1);
        Intent intent2 = new Intent("com.tencent.gamejoy.login_status_change");
        activity.sendBroadcast(intent2);
        Intent mainFram = new Intent(activity, GameJoy.class);
        activity.startActivity(mainFram);
        // Finishing after startActivity lets the main screen take this one's place.
        activity.finish();
    }
}
