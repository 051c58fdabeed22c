/*
 * Runs the app's main logic setup first and then sets up the chat plugin constants with the
 * application context.
 */
package com.tencent.gamejoy.qqdownloader;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.chat.core.ChatManager;

class ChatInitRunnable implements Runnable {
    final GameJoy gameJoy;

    ChatInitRunnable(GameJoy gameJoy) {
        this.gameJoy = gameJoy;
    }

    @Override
    public void run() {
        DLApp.initMainLogic();
        ChatManager.initPluginConstants(DLApp.getAppContext());
    }
}
