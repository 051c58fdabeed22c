/*
 * Sends two broadcasts through the manager's context: first the power-save-mode changing action
 * with mode true, then the changed action, both with the same added flag.
 */
package com.tencent.wegame.gamehelper.battery;

import android.content.Intent;

class PowerSaveModeNotifier implements Runnable {
    /**
     * Must be set, with a manager whose context is initialised, before run.
     */
    BatteryInfoManager manager;

    @Override
    public void run() {
        Intent batterySaver = new Intent("android.os.action.POWER_SAVE_MODE_CHANGING").putExtra("mode", true).addFlags(1073741824);
        manager.context.sendBroadcast(batterySaver);
        batterySaver = new Intent("android.os.action.POWER_SAVE_MODE_CHANGED");
        batterySaver.addFlags(1073741824);
        manager.context.sendBroadcast(batterySaver);
    }
}
