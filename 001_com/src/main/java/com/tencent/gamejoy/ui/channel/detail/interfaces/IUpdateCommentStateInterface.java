/*
 * Callback for first-level comment updates: a row's support state and reply text, or a replaced
 * feed.
 */
package com.tencent.gamejoy.ui.channel.detail.interfaces;

import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;

public interface IUpdateCommentStateInterface {
    // 一级回复
    public void onCommentStateChanged(int position, boolean isSupport, String reply);

    public void onFeedChanged(ChannelFeed feed);
}
