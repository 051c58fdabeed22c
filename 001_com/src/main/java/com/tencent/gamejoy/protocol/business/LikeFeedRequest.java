/*
 * Likes or unlikes a feed item under command 177. The constructor stores the feed id and the flag,
 * passes no extra arguments to the base class, and packageJceStruct turns the two fields into
 * TBodyDoFeedPraiseReq.
 */
package com.tencent.gamejoy.protocol.business;

import BelmeTec.TBodyDoFeedPraiseReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 点赞，取消点赞
 */
public class LikeFeedRequest extends QQGameProtocolRequest {

    private long feedId;
    private boolean like;

    public LikeFeedRequest(Handler msgReceiver, long feedId, boolean like) {
        super(177, msgReceiver);
        this.feedId = feedId;
        this.like = like;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        // The flag maps inversely: like true sends 0 and like false sends 1.
        return new TBodyDoFeedPraiseReq(feedId, like ? 0 : 1);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

}
