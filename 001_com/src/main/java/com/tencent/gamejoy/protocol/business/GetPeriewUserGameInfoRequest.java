/*
 * Builds a cacheable request, command 28105, that wraps a caller-supplied TQueryGameDataNeedInfo
 * in a TGetPreviewUserGameDataReq and names TGetPreviewUserGameDataRsp as the reply type. The four
 * overrides give BaseModuleCacheableRequest the body, the reply type, a cache key and the cached
 * class PreviewGameInfo.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPreviewUserGameDataReq;
import PindaoProto.TGetPreviewUserGameDataRsp;
import PindaoProto.TQueryGameDataNeedInfo;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.business.channel.publish.previewdata.PreviewGameInfo;

public class GetPeriewUserGameInfoRequest extends BaseModuleCacheableRequest{
    private long uin = 0;
    /**
     * Stored without a null check and copied by reference into the request body.
     */
    private TQueryGameDataNeedInfo queryInfo;
    public GetPeriewUserGameInfoRequest(TQueryGameDataNeedInfo queryInfo) {
        super(28105);
        this.uin = uin;
        this.queryInfo = queryInfo;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetPreviewUserGameDataRsp.class;
    }

    @Override
    public JceStruct buildJceStruct() {
        TGetPreviewUserGameDataReq request = new TGetPreviewUserGameDataReq();
        request.queryGameDataNeedInfo = queryInfo;
        return request;
    }

    @Override
    public String getCacheKey() {
        // The key is a fixed string that does not depend on queryInfo, so requests with different
        // queries get the same key.
        return "preview_game_info";
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return PreviewGameInfo.class;
    }

}
