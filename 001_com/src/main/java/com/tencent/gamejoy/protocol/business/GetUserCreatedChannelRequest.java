/*
 * Lists channels a user created, command 28021, as a cacheable request. The body carries the start
 * index and the uin, and the cache key is built from the uin. PindaoBaseInfo is the cached type.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetUserCreatedPindaoListReq;
import PindaoProto.TGetUserCreatedPindaoListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.mine.Data.PindaoBaseInfo;

public class GetUserCreatedChannelRequest extends BaseModuleCacheableRequest {

    private int startIndex = 0;

    private long uin = 0;

    /**
     * Both the uin and the start index are stored for buildJceStruct.
     */
    public GetUserCreatedChannelRequest(long uin,int startIndex ,int num) {
        super(28021);
        this.startIndex = startIndex;
        this.uin = uin;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetUserCreatedPindaoListRsp.class;
    }

    @Override
    public JceStruct buildJceStruct() {
        TGetUserCreatedPindaoListReq request = new TGetUserCreatedPindaoListReq();
        request.iStartIndex = startIndex;
        // The uin goes into the body, so the query targets the given user rather than only the
        // logged-in one.
        request.lUin = uin;
        return request;
    }

    @Override
    public String getCacheKey() {
        // Appends the uin, so uin 12345 gives "created_channel12345". The start index is not in
        // the key, so every page of one user shares it.
        return "created_channel"+uin;
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return PindaoBaseInfo.class;
    }
}
