/*
 * Callback for comment detail state: a subreply row added or removed, a reply with its topic,
 * comment and parent ids, a new feed, loading, and changes to comment and support counts.
 */
package com.tencent.gamejoy.ui.channel.detail.interfaces;

import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;

public interface IUpdateStateInterface {
    // 二级回复
    public void onItemStateChanged(int position, boolean isAdd);

    // 回复成功
    public void onReplyAdded(final long topicId, final long commentId, final long parentId, final String reply);

    public void onFeedChanged(ChannelFeed feed);

    public void onLoadingChanged(boolean loading);

    public void onCommentCountChanged(int count);

    public void onSupportChanged(int count);
}
