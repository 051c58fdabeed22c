/*
 * Fetches one page of the user list for a topic (command 28603) by sending the topic id, start
 * offset and page size, and caches the result as ChannelSendHeartListData. It needs login but not
 * device info.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetSendHeartUserListReq;
import PindaoProto.TGetSendHeartUserListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelSendHeartListData;

public class ChannelSendHeartListRequest extends BaseModuleCacheableRequest {
    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetSendHeartUserListRsp.class;
    }

    private long topicId;
    private int start;
    private int size;

    /**
     * start and size are passed through unchecked; no range is enforced here.
     */
    public ChannelSendHeartListRequest(long topicId, int start, int size) {
        super(28603);
        this.topicId = topicId;
        this.start = start;
        this.size = size;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }


    @Override
    public JceStruct buildJceStruct() {
        TGetSendHeartUserListReq request = new TGetSendHeartUserListReq();
        request.topic_id = topicId;
        request.start = start;
        request.size = size;
        return request;
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return ChannelSendHeartListData.class;
    }
}
