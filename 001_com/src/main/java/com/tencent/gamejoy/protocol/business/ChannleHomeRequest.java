/*
 * Fetches a channel's header info by id (command 28027), decodes TGetPindaoHeaderInfoRsp and
 * caches the result as ChannelHomeInfo under a key the caller chooses.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPindaoHeaderInfoReq;
import PindaoProto.TGetPindaoHeaderInfoRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.home.model.ChannelHomeInfo;

public class ChannleHomeRequest extends BaseModuleCacheableRequest {

    private long pindaoId;
    private String cacheKey;

    /**
     * The cache key is not derived from pindaoId and is returned exactly as given, null included,
     * so callers must pass the same key to share an entry.
     */
    public ChannleHomeRequest(long pindaoId, String cacheKey) {
        super(28027);
        this.pindaoId = pindaoId;
        this.cacheKey = cacheKey;
    }

    @Override
    public JceStruct buildJceStruct() {
        return new TGetPindaoHeaderInfoReq(pindaoId);
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetPindaoHeaderInfoRsp.class;
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return ChannelHomeInfo.class;
    }
}
