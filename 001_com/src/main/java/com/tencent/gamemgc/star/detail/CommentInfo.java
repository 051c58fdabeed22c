/*
 * Holds one comment row for the detail page: its ids, the author's display fields, like state,
 * floor, time and content. It also holds the replies loaded so far next to the server's reply
 * total, which hasMoreReplies compares.
 */
package com.tencent.gamemgc.star.detail;

import java.util.ArrayList;
import java.util.List;

public class CommentInfo {
    String commentId, uuid, nick, headUrl;
    boolean liked;
    // the author is a special (vip) user
    boolean pinned;

    int floor;
    long timestamp;
    int likeCount;
    boolean canReply;

    /**
     * Starts as an empty list, so callers can append without a null check.
     */
    List<CommentReplyInfo> replies = new ArrayList<CommentReplyInfo>();
    int replyTotal;
    long feedTime;

    String content;

    public String getUuid() {
        return uuid;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getFloor() {
        return floor;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<CommentReplyInfo> getReplies() {
        return replies;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public long getFeedTime() {
        return feedTime;
    }

    /**
     * True when the server count exceeds the loaded replies, for example a total of 8 with 3
     * loaded.
     */
    public boolean hasMoreReplies() {
        return replyTotal > replies.size();
    }

    @Override
    public String toString() {
        return "CommentInfo[commmentId=" + commentId + ", content=" + content + ", uuid=" + uuid + ", nick=" + nick
                + ", floor=" + floor + "]";
    }
}
