/*
 * Handler on the creating thread's looper. It drops every message once the activity is finishing
 * or destroyed2 is set. For code 1 it posts idleTask to run 10 ms later and clears delayPending,
 * so a new delay can be requested.
 */
package com.tencent.gamejoy.qqdownloader;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.DLApp;

class DelayedHandler extends Handler {
    final GameJoy gameJoy;

    DelayedHandler(GameJoy gameJoy) {
        this.gameJoy = gameJoy;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (!this.gameJoy.isFinishing() && !this.gameJoy.destroyed2) {
            switch (message.what) {
                case 1:
                    DLApp.postDelayed(this.gameJoy.idleTask, 10L);
                    this.gameJoy.delayPending = false;
                    return;
                default:
                    return;
            }
        }
    }
}
