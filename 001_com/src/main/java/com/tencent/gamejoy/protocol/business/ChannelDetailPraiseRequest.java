/*
 * Sends a praise for a topic together with a count. buildJceStruct copies the topic id and praise
 * count into a TPraisePindaoTopicReq, logs both and marks the request unlimited. The reply is read
 * as TPraisePindaoTopicRsp and cached as ChannelPraiseData.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TPraisePindaoTopicReq;
import PindaoProto.TPraisePindaoTopicRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelPraiseData;
import com.tencent.gamemgc.framework.log.ALog;

public class ChannelDetailPraiseRequest extends BaseModuleCacheableRequest
{

    public ChannelDetailPraiseRequest(long topicId, int praiseNum)
    {
        super(28016);
        this.topicId = topicId;
        this.praiseNum = praiseNum;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public JceStruct buildJceStruct()
    {
        TPraisePindaoTopicReq req = new TPraisePindaoTopicReq();
        req.topic_id = topicId;
        req.praise_num = praiseNum;
        ALog.b(logTag, (new StringBuilder()).append("packgeJceStruct:").append(req.topic_id).append(", ").append(req.praise_num).toString());
        // Set after the log line, so the logged text shows only the id and count, not this flag.
        req.is_unlimited = 1;
        return req;
    }

    @Override
    @NonNull
    public Class<?> getCacheClass()
    {
        return ChannelPraiseData.class;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TPraisePindaoTopicRsp.class;
    }

    /**
     * Filled by the static block below with the class's simple name, and used as the log tag.
     */
    static final String logTag;
    private int praiseNum;
    public long topicId;

    static 
    {
        logTag = ChannelDetailPraiseRequest.class.getSimpleName();
    }
}
