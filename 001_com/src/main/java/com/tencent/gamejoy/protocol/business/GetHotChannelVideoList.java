/*
 * A cacheable paged request for hot video channels: startIndex and pageSize are copied into a
 * TGetHotVideoPindaoListReq, the reply is TGetHotVideoPindaoListRsp and cached entries are
 * ChannelBriefInfo.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetHotVideoPindaoListReq;
import PindaoProto.TGetHotVideoPindaoListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;

public class GetHotChannelVideoList extends BaseModuleCacheableRequest{

    private int startIndex = 0;
    private int pageSize = 0;
    public GetHotChannelVideoList(int startIndex, int pageSize) {
        super(28108);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
        this.startIndex = startIndex;
        this.pageSize = pageSize;
    }
    @Override
    public JceStruct buildJceStruct() {
        TGetHotVideoPindaoListReq req = new TGetHotVideoPindaoListReq();
        req.iStartIndex = startIndex;
        req.iPageSize = pageSize;
        return req;
    }
    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetHotVideoPindaoListRsp.class;
    }
    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return ChannelBriefInfo.class;
    }
    @Override
    public String getCacheKey() {
        // The key does not depend on startIndex or pageSize, so a request for index 0 and one for
        // index 20 both map to this same cache entry.
        return "ChannelBriefInfo_hot_video_channel";
    }
}
