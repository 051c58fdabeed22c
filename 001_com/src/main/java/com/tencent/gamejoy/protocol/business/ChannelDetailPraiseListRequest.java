/*
 * Pages through the praise list of a topic. The constructor keeps the topic id, start index and
 * page size, and buildJceStruct writes them into a TGetPindaoTopicPraiseListReq. Results are typed
 * as TGetPindaoTopicPraiseListRsp, with ChannelPraiseListData as the cache class.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPindaoTopicPraiseListReq;
import PindaoProto.TGetPindaoTopicPraiseListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelPraiseListData;

public class ChannelDetailPraiseListRequest extends BaseModuleCacheableRequest
{

    public ChannelDetailPraiseListRequest(long topicId, int startIndex, int pageSize)
    {
        super(28019);
        this.topicId = topicId;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
        // Login state is needed, but device info is not.
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public JceStruct buildJceStruct()
    {
        TGetPindaoTopicPraiseListReq req = new TGetPindaoTopicPraiseListReq();
        req.topic_id = topicId;
        // The struct's names are shorter than the fields: startIndex becomes start and pageSize
        // becomes size.
        req.start = startIndex;
        req.size = pageSize;
        return req;
    }

    @Override
    @NonNull
    public Class<?> getCacheClass()
    {
        return ChannelPraiseListData.class;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TGetPindaoTopicPraiseListRsp.class;
    }

    private int pageSize;
    private int startIndex;
    private long topicId;
}
