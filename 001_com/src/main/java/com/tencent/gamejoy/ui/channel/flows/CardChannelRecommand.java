/*
 * Feed card for a recommended channel. It supplies its own inner layout and, after the base card
 * binds the common parts, fills the channel icon, name and slogan from a ChannelRecommandInfo in
 * feed.extraInfo. An enter button opens that channel's home page.
 */
package com.tencent.gamejoy.ui.channel.flows;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.business.channel.feeds.detail.ChannelRecommandInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;

public class CardChannelRecommand extends BaseChannelTopicCard {

    public CardChannelRecommand(Context context, ChannelFeedsAdapter.OnViewClickLister listener) {
        super(context, listener);
    }

    private ChannelIconImageView channelIcon;

    private TextView channelNameText;

    private TextView sloganText;

    private TextView enterChannelButton;

    @Override
    protected void initView() {
        // The base initView inflates this class's content layout, so the lookups below find views
        // inside it.
        super.initView();

        channelIcon = (ChannelIconImageView) findViewById2(R.id.channel_icon);
        channelNameText = (TextView) findViewById2(R.id.channel_name);
        sloganText = (TextView) findViewById2(R.id.channel_slogan);
        enterChannelButton = (TextView) findViewById2(R.id.enter_channel);
        enterChannelButton.setOnClickListener(this);
        channelIcon.setForeground(null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.item_channel_feeds_card_channel_recommand___main_content;
    }

    @Override
    public void setData(Object data) {
        // The recommendation views are filled only when extraInfo is a ChannelRecommandInfo;
        // otherwise they keep their previous values.
        super.setData(data);
        if (data instanceof ChannelFeed && feed.extraInfo != null && feed.extraInfo instanceof ChannelRecommandInfo) {
            ChannelRecommandInfo info = (ChannelRecommandInfo) feed.extraInfo;
            channelIcon.setAsyncImageUrl(info.getIconUrl());
            channelNameText.setText(info.getName());
            // With no recommend text, the slogan falls back to the member and content count text.
            sloganText.setText(info.recommand != null ? info.recommand : info.getMemberAndContentCountText());
            // Visibility follows the feed's channel id, while the click handler opens the id
            // stored in the recommendation info.
            enterChannelButton.setVisibility(feed.channelId != 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first, and an early return there does not stop this method, so
        // the enter button still works for feeds whose local publish failed.
        super.onClick(v);

        if (v == enterChannelButton) {
            if (feed.extraInfo instanceof ChannelRecommandInfo) {
                ChannelRecommandInfo info = (ChannelRecommandInfo) feed.extraInfo;
                long channelId = info.channelId;
                MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, (type + 1), "", "27");
                ChannelHomeActivity.startChannelHome(context, channelId);
            }
        }
    }

}
