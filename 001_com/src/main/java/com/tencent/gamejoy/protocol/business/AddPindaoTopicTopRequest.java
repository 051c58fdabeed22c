/*
 * Builds the request that adds a topic to a pindao's top list. The constructor stores the topic
 * and pindao ids in public fields, and packageJceStruct copies them into a TAddPindaoTopicTopReq.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TAddPindaoTopicTopReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class AddPindaoTopicTopRequest extends QQGameProtocolRequest
{

    public AddPindaoTopicTopRequest(Handler handler, long topicId, long pindaoId)
    {
        super(28034, handler);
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
        TAddPindaoTopicTopReq req = new TAddPindaoTopicTopReq();
        req.topic_id = this.topicId;
        req.pindao_id = this.pindaoId;
        return req;
    }

    /**
     * Public, so a caller can change either id before packaging; packageJceStruct reads whatever
     * the fields hold at that call.
     */
    public long pindaoId;
    public long topicId;
}
