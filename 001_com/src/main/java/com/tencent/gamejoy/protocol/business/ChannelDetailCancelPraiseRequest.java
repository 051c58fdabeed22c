/*
 * Builds the same cancel-praise struct as a cacheable module request. buildJceStruct copies the
 * public topicId into a TCancelPraisePindaoTopicReq, and the response is read as a
 * TCancelPraisePindaoTopicRsp.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TCancelPraisePindaoTopicReq;
import PindaoProto.TCancelPraisePindaoTopicRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;

public class ChannelDetailCancelPraiseRequest extends BaseModuleCacheableRequest
{

    /**
     * Only 0 reaches the base class. topicId stays 0 until a subclass or a caller in the package
     * sets it.
     */
    protected ChannelDetailCancelPraiseRequest()
    {
        super(0);
    }

    @Override
    public JceStruct buildJceStruct()
    {
        TCancelPraisePindaoTopicReq req = new TCancelPraisePindaoTopicReq();
        req.topic_id = topicId;
        return req;
    }

    @Override
    @NonNull
    public Class<?> getCacheClass()
    {
        return null;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TCancelPraisePindaoTopicRsp.class;
    }

    public long topicId;
}
