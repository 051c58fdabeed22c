package com.tencent.gamejoy.ui.video.qtlive;

import android.view.View;

import com.tencent.gamejoy.ui.pay.PayCenterActivity;

/**
 * The gift panel's recharge button opens the pay center with the current balance.
 */
class GetMoneyClickListener implements View.OnClickListener {

    final LiveGiftManager manager;

    GetMoneyClickListener(LiveGiftManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        PayCenterActivity.launch(manager.context, manager.balance);
    }
}
