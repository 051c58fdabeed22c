/*
 * Asks for a channel's recommendation qualification status (command 28613) by sending the channel
 * id in a TPindaoRecommendQualificationReq. The result is cached as ChannelRecomChStatusInfo under
 * a key built from the id, and the request needs login and device info.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TPindaoRecommendQualificationReq;
import PindaoProto.TPindaoRecommendQualificationRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.ChannelRecomChStatusInfo;

public class ChannelRecomChStatuRequest extends BaseModuleCacheableRequest {
    public long pindaoId;

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TPindaoRecommendQualificationRsp.class;
    }

    public ChannelRecomChStatuRequest(long pindaoId) {
        super(28613);
        setNeedDeviceInfo(true);
        setNeedLoginStatus(true);
        this.pindaoId = pindaoId;
        LogUtil.d("ChannelRecomChStatuRequest", "ChannelRecomChStatuRequest long");

    }


    @Override
    public JceStruct buildJceStruct() {
        TPindaoRecommendQualificationReq request = new TPindaoRecommendQualificationReq();
        request.pindao_id = pindaoId;
        return request;
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return ChannelRecomChStatusInfo.class;
    }

    @Override
    public String getCacheKey() {
        // The key is the fixed prefix followed by the decimal id, so id 42 gives
        // "channel_recommand_channel_status42" and each channel gets its own cache entry.
        return "channel_recommand_channel_status" + pindaoId;
    }
}
