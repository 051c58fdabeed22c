/*
 * Deletes a feed comment identified by a feed id, a comment id and a reply id, all captured at
 * construction, with login status required and no device info. On success 8604 is sent with the
 * sequence number and no payload. Failure is ignored, and no response class is declared.
 */
package com.tencent.gamejoy.protocol.business;

import BelmeTec.TBodyDeleteFeedCommentReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class FeedCommentDeleteRequest extends QQGameProtocolRequest {

    private long feedId;

    private long commentId;

    private long replyId;

    public FeedCommentDeleteRequest(Handler handler, long feedId,
            long commentId, long replyId) {
        super(172, handler);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
        this.feedId = feedId;
        this.commentId = commentId;
        this.replyId = replyId;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(8604, getSeqNo(), null);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        // All three ids are copied as given. The code applies no check or default for 0 or
        // negative values.
        TBodyDeleteFeedCommentReq req = new TBodyDeleteFeedCommentReq();
        req.feedId = feedId;
        req.commentId = commentId;
        req.replyId = replyId;
        return req;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

}
