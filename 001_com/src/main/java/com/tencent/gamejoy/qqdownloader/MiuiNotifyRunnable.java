/*
 * On MIUI V5 or V6 devices that lack float window permission, clears needShowNotify. If the
 * builder's shouldShow agrees, it reports two statistics events and shows a notify dialog that
 * cannot be cancelled.
 */
package com.tencent.gamejoy.qqdownloader;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.qqgamemi.MIUICommon;
import com.tencent.qqgamemi.MIUINotifyHelper;
import com.tencent.qqgamemi.MiuiNotifyDialog;

class MiuiNotifyRunnable implements Runnable {
    final GameJoy gameJoy;

    MiuiNotifyRunnable(GameJoy gameJoy) {
        this.gameJoy = gameJoy;
    }

    @Override
    public void run() {
        if ((MIUICommon.isMiuiV5() || MIUICommon.isMiuiV6()) && !MIUICommon.hasFloatWindowPermission(this.gameJoy)) {
            // The flag is cleared before shouldShow is checked, so it drops even when no dialog
            // appears.
            MIUINotifyHelper.needShowNotify = false;
            MiuiNotifyDialog.Builder builder = new MiuiNotifyDialog.Builder(this.gameJoy);
            builder.setCancelable(false);
            if (builder.shouldShow()) {
                MainLogicCtrl.statics.reportEventWithValue(1600, 0);
                MainLogicCtrl.statics.reportEventFull("1600", "1600", 1, "", "1600", "100");
                builder.create().show();
            }
        }
    }
}
