/*
 * Sends a comment on a feed: the feed id, text, reply id and owner uin given at construction go,
 * in that order, into a TBodyAddFeedCommentReq with code 171. The result callbacks are empty, and
 * no response class is declared.
 */
package com.tencent.gamejoy.protocol.business;

import BelmeTec.TBodyAddFeedCommentReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class AddFeedComment extends QQGameProtocolRequest {
    private long feedId;
    private String content;
    private long replyId;
    private long ownerUin;

    public AddFeedComment(Handler messageHandler, long feedId, String content, long replyId, long ownerUin) {
        super(171, messageHandler);
        this.feedId = feedId;
        this.content = content;
        this.replyId = replyId;
        this.ownerUin = ownerUin;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {

    }

    @Override
    public void onRequestFailed(int errorCode, String msg) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        // Ignores params; all values come from the fields set in the constructor.
        TBodyAddFeedCommentReq req = new TBodyAddFeedCommentReq(feedId, content, replyId, ownerUin);
        return req;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

}
