/*
 * Wraps a reply row in the comment list together with the id of the comment it belongs to.
 */
package com.tencent.gamejoy.ui.feed.detail;

import BelmeTec.TFeedReplyInfo;

public class FeedReplyInfo {

    public TFeedReplyInfo replyInfo;

    // 评论的ID
    public long commentId;

    public FeedReplyInfo(TFeedReplyInfo replyInfo, long commentId) {
        this.replyInfo = replyInfo;
        this.commentId = commentId;
    }
}
