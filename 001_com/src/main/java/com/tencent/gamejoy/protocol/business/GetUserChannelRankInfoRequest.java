/*
 * Fetches the user's rank info in one channel, command 28500, as a cacheable request whose body
 * holds only the channel id. The caller supplies the cache key, and UserChannelRankInfo is the
 * cached type. Distinct channels stay apart in the cache only if callers pass distinct keys.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetUserPindaoRankInfoReq;
import PindaoProto.TGetUserPindaoRankInfoRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.integralrating.data.UserChannelRankInfo;

public class GetUserChannelRankInfoRequest extends BaseModuleCacheableRequest{
    private long pindaoId = 0;
    private long uin = 0;
    /**
     * Owned by the caller and returned as given, so a null passed in comes back as null.
     */
    private String cacheKey;
    public GetUserChannelRankInfoRequest(long uin,long pindaoId,String cacheKey) {
        super(28500);
        this.pindaoId = pindaoId;
        this.uin = uin;
        this.cacheKey = cacheKey;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetUserPindaoRankInfoRsp.class;
    }

    @Override
    public JceStruct buildJceStruct() {
        TGetUserPindaoRankInfoReq request = new TGetUserPindaoRankInfoReq();
        // The channel id is the only value placed in the request body.
        request.lPindaoId = pindaoId;
        return request;
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return UserChannelRankInfo.class;
    }
}
