/*
 * Loads a page of topics for a pindao. buildJceStruct passes the pindao id, last topic id, start
 * index and batch size to TGetPindaoTopicListReq's constructor. Replies are typed as
 * TGetPindaoTopicListRsp, and ChannelFeed is named as the cache class.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPindaoTopicListReq;
import PindaoProto.TGetPindaoTopicListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;

public class ChannelFeedsRequest extends BaseModuleCacheableRequest
{

    public ChannelFeedsRequest(long pindaoId, long lastTopicId, int startIndex, int batchNum)
    {
        super(28031);
        this.lastTopicId = lastTopicId;
        this.startIndex = startIndex;
        this.pindaoId = pindaoId;
        this.batchNum = batchNum;
    }

    @Override
    public JceStruct buildJceStruct()
    {
        // The constructor is positional, so this order must match its parameter order; swapping
        // the two longs or the two ints would still compile.
        return new TGetPindaoTopicListReq(this.pindaoId, this.lastTopicId, this.startIndex, this.batchNum);
    }

    @Override
    @NonNull
    public Class<?> getCacheClass()
    {
        return ChannelFeed.class;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TGetPindaoTopicListRsp.class;
    }

    public int batchNum;
    public long lastTopicId;
    public long pindaoId;
    public int startIndex;
}
