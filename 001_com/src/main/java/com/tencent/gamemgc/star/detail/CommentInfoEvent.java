/*
 * Carries a comment's id, floor and timestamp as fixed values, while content and nick stay
 * settable after construction.
 */
package com.tencent.gamemgc.star.detail;

public class CommentInfoEvent {
    public final String commentId;
    public final int floor;
    public String content;
    public final long timestamp;
    public String nick;

    public CommentInfoEvent(String commentId, int floor, long timestamp) {
        this.commentId = commentId;
        this.floor = floor;
        this.timestamp = timestamp;
    }
}
