/*
 * Handler on a looper the caller supplies. It logs each message, ignores messages once the
 * activity is finishing or destroyed2 is set, and for code 2048 calls GameJoy.popNextForceMessage.
 */
package com.tencent.gamejoy.qqdownloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;

class StartHandler extends Handler {
    final GameJoy gameJoy;

    StartHandler(GameJoy gameJoy, Looper looper) {
        super(looper);
        this.gameJoy = gameJoy;
    }

    @Override
    public void handleMessage(Message message) {
        // The log line comes before the finishing check, so discarded messages are logged too.
        RLog.debug("Afeng", "[GameJoy mStartHandler]....");
        if (!this.gameJoy.isFinishing() && !this.gameJoy.destroyed2) {
            switch (message.what) {
                case 2048:
                    GameJoy.popNextForceMessage();
                    return;
                default:
                    return;
            }
        }
    }
}
