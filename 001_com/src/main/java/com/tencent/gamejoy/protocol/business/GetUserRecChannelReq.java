/*
 * Fetches recommended channels, command 28612, as a cacheable request. The start index and count
 * go straight into a TGetRecommendPindaoReq. The cache key is a fixed string, RecChannelInfo is
 * the cached type, and the constructor turns off device info and turns on login status.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetRecommendPindaoReq;
import PindaoProto.TGetRecommendPindaoRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.RecChannelInfo;

public class GetUserRecChannelReq extends BaseModuleCacheableRequest{

    private int index;
    private int reqNum;
    public GetUserRecChannelReq(int index,int reqNum) {
        super(28612);
        // The login status is attached but the device info is not, as with the protocol requests
        // in this package.
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
        this.index = index;
        this.reqNum = reqNum;
    }

    @Override
    public JceStruct buildJceStruct() {
        TGetRecommendPindaoReq request = new TGetRecommendPindaoReq();
        request.index = index;
        // reqNum sets how many items are asked for, and index sets where they start.
        request.reqNum = reqNum;
        return request;
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return RecChannelInfo.class;
    }

    @Override
    public String getCacheKey() {
        // The key includes neither index, reqNum nor the user, so every instance produces the same
        // key.
        return "GetUserRecChannelReq_table";
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetRecommendPindaoRsp.class;
    }
}
