package com.tencent.gamejoy.ui.video.qtlive;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.pay.PayCenterActivity;

/**
 * "去充值" in the low-balance dialog: closes it and opens the pay center with the current balance.
 */
class RechargeConfirmListener implements View.OnClickListener {

    final LiveGiftManager manager;
    final AlertDialogCustom dialog;

    RechargeConfirmListener(LiveGiftManager manager, AlertDialogCustom dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PayCenterActivity.launch(manager.context, manager.balance);
    }
}
