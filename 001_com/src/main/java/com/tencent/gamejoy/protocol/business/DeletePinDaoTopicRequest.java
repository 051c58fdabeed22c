/*
 * Deletes a channel topic by id (command 28010) and reports to the given handler; getResponseClass
 * returns null.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TDeletePindaoTopicReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class DeletePinDaoTopicRequest extends QQGameProtocolRequest {

    /**
     * Read when the struct is packaged, so a change made before then is what gets sent.
     */
    public long topicId;

    public DeletePinDaoTopicRequest(Handler handler, long topicId_) {
        super(28010, handler);
        topicId = topicId_;
    }


    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... objects) {
        TDeletePindaoTopicReq req = new TDeletePindaoTopicReq();
        req.topic_id = topicId;
        return req;
    }
}
