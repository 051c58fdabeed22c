/*
 * Turns avatar and nickname taps sent by FeedDetailCommentAdapter into opening a person center,
 * reading the tapped item stored under the "lidata" key to pick whose uin to use.
 */
package com.tencent.gamejoy.ui.feed.detail;

import BelmeTec.TFeedCommentInfo;
import BelmeTec.TFeedReplyInfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;

class CommentHandler extends Handler {

    final FeedDetailActivity activity;

    CommentHandler(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        Serializable obj = data.getSerializable("lidata");
        long uin = -1;
        if (obj != null) {
            if (obj instanceof TFeedCommentInfo) {
                TFeedCommentInfo reply = (TFeedCommentInfo) obj;
                uin = reply.commentUserInfo.uin;
            } else if (obj instanceof TFeedReplyInfo) {
                TFeedReplyInfo reply = (TFeedReplyInfo) obj;
                // For a reply, what 1 selects the replying user and what 2 the user replied to;
                // the adapter's listeners send what 1.
                if (msg.what == 1) {
                    uin = reply.replyerInfo.uin;
                } else if (msg.what == 2) {
                    uin = reply.aterInfo.uin;
                }
            }
        }

        // Also reached when no uin was found, in which case -1 is passed.
        activity.openPersonCenter(uin);
    }
}
