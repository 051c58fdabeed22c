/*
 * Requests the current user's topic count through a cacheable base request with command 28020. It
 * sends an empty TGetUserTopicCountReq, expects a TGetUserTopicCountRsp back, and caches the
 * result as TopicCountInfo under a fixed key.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetUserTopicCountReq;
import PindaoProto.TGetUserTopicCountRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.mine.Data.TopicCountInfo;

public class GetUserTopicCountRequest extends BaseModuleCacheableRequest
{
    public GetUserTopicCountRequest()
    {
        super(28020);
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TGetUserTopicCountRsp.class;
    }

    @Override
    public JceStruct buildJceStruct()
    {
        return new TGetUserTopicCountReq();
    }

    @Override
    public String getCacheKey()
    {
        // The key carries no per-request data, so every instance of this request supplies the same
        // cache key.
        return "topic_count";
    }

    @NonNull
    @Override
    public Class<?> getCacheClass()
    {
        return TopicCountInfo.class;
    }
}
