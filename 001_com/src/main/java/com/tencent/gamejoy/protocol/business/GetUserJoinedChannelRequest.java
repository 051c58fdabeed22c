/*
 * Lists channels a user has joined, command 28022, as a cacheable request. It has the same shape
 * as GetUserCreatedChannelRequest, and the cache key is "joined_channel" followed by the uin. The
 * body carries the start index and the uin, and PindaoBaseInfo is the cached type.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetUserJoinedPindaoListReq;
import PindaoProto.TGetUserJoinedPindaoListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.mine.Data.PindaoBaseInfo;

public class GetUserJoinedChannelRequest extends BaseModuleCacheableRequest{

    private int startIndex = 0;

    private long uin = 0;

    /**
     * The uin and the start index are kept for the body.
     */
    public GetUserJoinedChannelRequest(long uin,int startIndex ,int num) {
        super(28022);
        this.startIndex = startIndex;
        this.uin = uin;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetUserJoinedPindaoListRsp.class;
    }

    @Override
    public JceStruct buildJceStruct() {
        TGetUserJoinedPindaoListReq request = new TGetUserJoinedPindaoListReq();
        request.iStartIndex = startIndex;
        // The body names the user explicitly instead of relying on the login state.
        request.lUin = uin;
        return request;
    }

    @Override
    public String getCacheKey() {
        // For uin 12345 this yields "joined_channel12345". The index is left out, so all pages of
        // one user map to the same key.
        return "joined_channel"+uin;
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return PindaoBaseInfo.class;
    }
}
