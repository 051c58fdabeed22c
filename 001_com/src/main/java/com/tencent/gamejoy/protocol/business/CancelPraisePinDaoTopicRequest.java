/*
 * Builds a cancel-praise request for one topic and expects a TCancelPraisePindaoTopicRsp back.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TCancelPraisePindaoTopicReq;
import PindaoProto.TCancelPraisePindaoTopicRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class CancelPraisePinDaoTopicRequest extends QQGameProtocolRequest
{

    /**
     * Passes 0 and two nulls to the base class and sets no topic, so topicId must be assigned
     * before packaging or the struct carries 0.
     */
    protected CancelPraisePinDaoTopicRequest()
    {
        super(0, null, null);
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TCancelPraisePindaoTopicRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... args)
    {
        TCancelPraisePindaoTopicReq req = new TCancelPraisePindaoTopicReq();
        req.topic_id = topicId;
        return req;
    }

    public long topicId;
}
