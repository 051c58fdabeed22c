package com.tencent.gamejoy.ui.video.qtlive;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * "取消" in the low-balance dialog: only closes it.
 */
class RechargeCancelListener implements View.OnClickListener {

    final LiveGiftManager manager;
    final AlertDialogCustom dialog;

    RechargeCancelListener(LiveGiftManager manager, AlertDialogCustom dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
