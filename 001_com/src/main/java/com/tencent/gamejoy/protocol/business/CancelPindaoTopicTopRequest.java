/*
 * Builds the request that removes a topic from a pindao's top list, the reverse of the add
 * request. The constructor stores both ids, and packageJceStruct copies them into the topic_id and
 * pindao_id fields of a TCancelPindaoTopicTopReq.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TCancelPindaoTopicTopReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class CancelPindaoTopicTopRequest extends QQGameProtocolRequest
{

    public CancelPindaoTopicTopRequest(Handler handler, long topicId, long pindaoId)
    {
        super(28035, handler);
        this.topicId = topicId;
        this.pindaoId = pindaoId;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... args)
    {
        TCancelPindaoTopicTopReq req = new TCancelPindaoTopicTopReq();
        req.topic_id = this.topicId;
        req.pindao_id = this.pindaoId;
        return req;
    }

    public long pindaoId;
    public long topicId;
}
