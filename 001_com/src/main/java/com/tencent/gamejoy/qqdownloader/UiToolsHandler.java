/*
 * Handler on the creating thread's looper. While the activity is neither finishing nor destroyed2,
 * message code 1 makes UIToolsAssitant notify its pending handlers; every other code is ignored.
 */
package com.tencent.gamejoy.qqdownloader;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.global.utils.UIToolsAssitant;

class UiToolsHandler extends Handler {
    final GameJoy gameJoy;

    UiToolsHandler(GameJoy gameJoy) {
        this.gameJoy = gameJoy;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (!this.gameJoy.isFinishing() && !this.gameJoy.destroyed2) {
            switch (message.what) {
                case 1:
                    UIToolsAssitant.getInstance().notifyPendingHandlers();
                    return;
                default:
                    return;
            }
        }
    }
}
