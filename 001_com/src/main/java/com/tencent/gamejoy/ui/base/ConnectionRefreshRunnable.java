/*
 * Runnable that calls MainLogicCtrl.init each time it runs; the activity it holds is not read by
 * run.
 */
package com.tencent.gamejoy.ui.base;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class ConnectionRefreshRunnable implements Runnable {
    final TActivity activity;

    ConnectionRefreshRunnable(TActivity tactivity) {
        activity = tactivity;
    }

    @Override
    public void run() {
        MainLogicCtrl.init();
    }
}
