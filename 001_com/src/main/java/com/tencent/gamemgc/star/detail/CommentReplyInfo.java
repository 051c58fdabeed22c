package com.tencent.gamemgc.star.detail;

/**
 * 红人动态评论下的一条回复：发送者、被回复者（可为空）及内容。昵称由用户信息查询回来后填入
 */
public class CommentReplyInfo {
    String replyId;
    String uuid;
    String nick;
    String replyToUuid;
    String replyToNick;
    String content;
    long timestamp;
    Integer replyCode;

    public String getReplyId() {
        return replyId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getNick() {
        return nick;
    }

    public String getReplyToUuid() {
        return replyToUuid;
    }

    public String getReplyToNick() {
        return replyToNick;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "CommentReplyInfo{replyId=" + replyId + ", uuid=" + uuid + ", replyToUuid=" + replyToUuid + "}";
    }
}
