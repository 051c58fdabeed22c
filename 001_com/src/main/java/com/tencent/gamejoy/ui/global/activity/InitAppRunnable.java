/*
 * Runs DLApp's main logic initialisation on whichever thread executes this runnable.
 */
package com.tencent.gamejoy.ui.global.activity;

import com.tencent.gamejoy.app.DLApp;

class InitAppRunnable implements Runnable {

    InitAppRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DLApp.initMainLogic();
    }

    private final SplashActivity activity;
}
