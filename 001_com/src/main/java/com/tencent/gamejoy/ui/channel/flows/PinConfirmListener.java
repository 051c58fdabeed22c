package com.tencent.gamejoy.ui.channel.flows;

import android.view.View;

import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.business.channel.information.ChannelInfoManager;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * OK in the first-pin explanation: closes it and pins the feed.
 */
class PinConfirmListener implements View.OnClickListener {

    final ChannelFeedItemClickListenerImpl listener;
    final ChannelFeed feed;
    final AlertDialogCustom dialog;

    PinConfirmListener(ChannelFeedItemClickListenerImpl listener, ChannelFeed feed, AlertDialogCustom dialog) {
        this.listener = listener;
        this.feed = feed;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ChannelInfoManager.getInstance().addPindaoTopicTop(feed.feedId, feed.channelId);
    }
}
