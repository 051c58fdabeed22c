/*
 * Confirm button of a splash dialog. It dismisses the dialog, then opens the server chooser in a
 * debuggable build and otherwise goes straight on to the splash content.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * 选择环境 (debug版)
 *
 */
class SplashConfirmListener implements View.OnClickListener {

    SplashConfirmListener(SplashActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // DebugUtil judges debuggability from the activity, so builds it rejects never reach the
        // chooser.
        if (DebugUtil.isDebuggable(this.activity)) {
            this.activity.showServerChooser();
        } else {
            this.activity.showSplashContent();
        }
    }
    
    private final SplashActivity activity;
    
    private final AlertDialogCustom dialog;
}
