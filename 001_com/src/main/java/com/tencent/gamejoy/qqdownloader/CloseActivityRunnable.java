/*
 * When run, asks the activity manager, obtained through the application context, to kill the
 * current process, ending the whole app.
 */
package com.tencent.gamejoy.qqdownloader;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.QQGameActivityManager;

class CloseActivityRunnable implements Runnable {
    final GameJoy gameJoy;

    CloseActivityRunnable(GameJoy gameJoy) {
        this.gameJoy = gameJoy;
    }

    @Override
    public void run() {
        QQGameActivityManager.getInstance(DLApp.getAppContext()).killCurrentProcess();
    }
}
