/*
 * Loads a sorted page of pindao members. buildJceStruct copies the pindao id, start index, page
 * size and sort type into a TGetPindaoSortUserListReq, and replies are typed as
 * TGetPindaoSortUserListRsp. Entries are cached as ChannelMemberInfo under a key taken from
 * attachInfo.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPindaoSortUserListReq;
import PindaoProto.TGetPindaoSortUserListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.members.model.ChannelMemberInfo;

public class ChannelMembersGetRequest extends BaseModuleCacheableRequest
{

    public ChannelMembersGetRequest(long pindaoId, int startIndex, int pageSize, int sortType, String attachInfo)
    {
        super(28110);
        this.pindaoId = pindaoId;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
        this.sortType = sortType;
        this.attachInfo = attachInfo;
    }

    @Override
    public JceStruct buildJceStruct()
    {
        TGetPindaoSortUserListReq req = new TGetPindaoSortUserListReq();
        req.lPindaoId = this.pindaoId;
        req.iStartIndex = this.startIndex;
        req.iPageSize = this.pageSize;
        req.iSortType = this.sortType;
        return req;
    }

    @Override
    public String getCacheKey()
    {
        // attachInfo is not put into the request struct; it only names the cache entry. Two
        // requests with the same attachInfo share a key even when their pages differ, and a null
        // attachInfo gives a null key.
        return this.attachInfo;
    }

    @Override
    @NonNull
    public Class<?> getCacheClass()
    {
        return ChannelMemberInfo.class;
    }

    public long getPindaoId()
    {
        return this.pindaoId;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TGetPindaoSortUserListRsp.class;
    }

    private String attachInfo;
    private long pindaoId;
    private int pageSize;
    private int sortType;
    private int startIndex;
}
