/*
 * Cancel button of a splash dialog. It cancels the dialog first and then finishes the splash
 * activity, which closes the splash screen.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * 退出软件，事件取消
 *
 */
class SplashCancelListener implements View.OnClickListener {

    SplashCancelListener(SplashActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        this.dialog.cancel();
        this.activity.finish();
    }
    
    private final SplashActivity activity;
    
    private final AlertDialogCustom dialog;
}
