/*
 * Handles a dialog's other button. It reports two statistics events, takes one of two paths
 * depending on forceUpdate, and dismisses the dialog on either path.
 */
package com.tencent.gamejoy.qqdownloader;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ExitDialogClickListener implements View.OnClickListener {
    final boolean forceUpdate;
    final GameJoy gameJoy;
    final String version;
    final AlertDialogCustom dialog;

    ExitDialogClickListener(GameJoy gameJoy, boolean z, String str, AlertDialogCustom alertDialogCustom) {
        this.gameJoy = gameJoy;
        this.forceUpdate = z;
        this.version = str;
        this.dialog = alertDialogCustom;
    }

    @Override
    public void onClick(View view) {
        MainLogicCtrl.statics.reportEventWithValue(1048, 1);
        MainLogicCtrl.statics.reportActivityEventFull(this.gameJoy, 1, "", "1200", new String[0]);
        // Without a forced update the user stays in the app: destroyed is reset, the offered
        // version is stored as ignored, and the current version is passed to getMinSdkVersion,
        // whose return value is discarded.
        if (!this.forceUpdate) {
            this.gameJoy.destroyed = false;
            TContext.setIgnoredClientVersion(this.version);
            TContext.getMinSdkVersion(JceCommonData.getCurrentVersion());
        } else {
            // With a forced update this button exits the app and finishes the activity.
            TContext.appExit(this.gameJoy, false);
            this.gameJoy.finish();
        }
        this.dialog.dismiss();
    }
}
