/*
 * On any message, whatever its contents, sets the activity's window background from
 * backgroundIndex and then increments that field. For example, index 2 shows background 2 and
 * leaves 3.
 */
package com.tencent.qqgame.chatgame;

import android.os.Handler;
import android.os.Message;

class MainActivityHandler extends Handler {
    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        this.activity.setWindowBackground(
                this.activity.backgroundIndex++);
    }
}
