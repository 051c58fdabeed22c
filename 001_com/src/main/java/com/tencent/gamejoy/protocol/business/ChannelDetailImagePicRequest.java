/*
 * Fetches the detail of one topic by id. buildJceStruct puts the stored topic id into a
 * TGetPindaoTopicDetailInfoReq, the reply is read as TGetPindaoTopicDetailInfoRsp, and
 * ChannelDetailData is named as the cache class.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPindaoTopicDetailInfoReq;
import PindaoProto.TGetPindaoTopicDetailInfoRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelDetailData;

public class ChannelDetailImagePicRequest extends BaseModuleCacheableRequest
{

    public ChannelDetailImagePicRequest(long topicId)
    {
        super(28036);
        this.topicId = topicId;
        // Login state is needed, and device info is left out.
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public JceStruct buildJceStruct()
    {
        TGetPindaoTopicDetailInfoReq req = new TGetPindaoTopicDetailInfoReq();
        req.topic_id = topicId;
        return req;
    }

    @Override
    @NonNull
    public Class<?> getCacheClass()
    {
        return ChannelDetailData.class;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TGetPindaoTopicDetailInfoRsp.class;
    }

    /**
     * Set only by the constructor, so each instance is tied to one topic.
     */
    private long topicId;
}
