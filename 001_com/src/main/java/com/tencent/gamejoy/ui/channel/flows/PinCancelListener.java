package com.tencent.gamejoy.ui.channel.flows;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * Cancel in the first-pin explanation: closes it, the feed is not pinned.
 */
class PinCancelListener implements View.OnClickListener {

    final ChannelFeedItemClickListenerImpl listener;
    final AlertDialogCustom dialog;

    PinCancelListener(ChannelFeedItemClickListenerImpl listener, AlertDialogCustom dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
