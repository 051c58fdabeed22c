/*
 * Pages through the comments of a topic. The constructor keeps the topic id, start index and batch
 * size, and buildJceStruct copies them into a TGetPindaoTopicCommentListReq. Responses are typed
 * as TGetPindaoTopicCommentListRsp, with ChannelCommentListData as the cache class.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPindaoTopicCommentListReq;
import PindaoProto.TGetPindaoTopicCommentListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelCommentListData;

public class ChannelDetailCommentListRequest extends BaseModuleCacheableRequest
{

    public ChannelDetailCommentListRequest(long topicId, int startIndex, int batchNum)
    {
        super(28032);
        this.topicId = topicId;
        this.startIndex = startIndex;
        this.batchNum = batchNum;
        // Login state is required, but device info is not sent.
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public JceStruct buildJceStruct()
    {
        TGetPindaoTopicCommentListReq req = new TGetPindaoTopicCommentListReq();
        req.topic_id = topicId;
        // The names differ between this class and the struct: startIndex goes to iStartIndex and
        // batchNum to iBatchNum.
        req.iStartIndex = startIndex;
        req.iBatchNum = batchNum;
        return req;
    }

    @Override
    @NonNull
    public Class<?> getCacheClass()
    {
        return ChannelCommentListData.class;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TGetPindaoTopicCommentListRsp.class;
    }

    private int batchNum;
    private int startIndex;
    private long topicId;
}
