/*
 * Fetches one page of a channel's integral ranking through the cacheable request base. It uses a
 * caller-supplied cache key and PindaoIntegralRankInfo as the cache type. The constructor fills
 * the channel id, start index, page size and owner uin. buildJceStruct copies all of these except
 * the owner uin into the request.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPindaoRankReq;
import PindaoProto.TGetPindaoRankRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.integralrating.data.PindaoIntegralRankInfo;

public class GetChannelRankInfoRequest extends BaseModuleCacheableRequest {

    private int startIndex = 0;
    private long pindaoId = 0;
    /**
     * The default of 5 is always replaced by the constructor's pager argument.
     */
    private int  pageSize = 5;
    /**
     * Stored from the uin argument but never placed in the request struct.
     */
    private long ownerUin = 0;
    private String cacheKey;

    /**
     * Arguments come in the order uin, channel id, start index, page size and cache key. For
     * example, (1, 7, 0, 5, key) asks for five rank entries of channel 7, starting at index 0.
     */
    public GetChannelRankInfoRequest(long uin, long pindaoID, int startIndex, int pager, String cacheKey) {
        super(28501);

        this.pindaoId = pindaoID;
        this.startIndex = startIndex;
        this.pageSize = pager;
        this.ownerUin = uin;
        this.cacheKey = cacheKey;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetPindaoRankRsp.class;
    }

    @Override
    public JceStruct buildJceStruct() {
        TGetPindaoRankReq req = new TGetPindaoRankReq();
        req.iStartIndex = this.startIndex;
        req.lPindaoId = this.pindaoId;
        req.iPageSize = this.pageSize;
        return req;
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return PindaoIntegralRankInfo.class;
    }
}
