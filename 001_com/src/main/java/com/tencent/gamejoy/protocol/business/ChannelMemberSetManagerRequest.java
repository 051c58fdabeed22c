/*
 * Sets a member's manager type in a pindao. The constructor stores the pindao id, user id and
 * type, and buildJceStruct copies them into a TSetPindaoManagerReq.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TSetPindaoManagerReq;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;

public class ChannelMemberSetManagerRequest extends BaseModuleCacheableRequest
{

    public ChannelMemberSetManagerRequest(long pindaoId, long userId, int managerType)
    {
        super(28113);
        this.pindaoId = pindaoId;
        this.userId = userId;
        this.managerType = managerType;
    }

    @Override
    public JceStruct buildJceStruct()
    {
        TSetPindaoManagerReq req = new TSetPindaoManagerReq();
        req.pindaoId = this.pindaoId;
        // The user id goes into the struct's sybId field and the manager type into type.
        req.sybId = this.userId;
        req.type = this.managerType;
        return req;
    }

    @Override
    @NonNull
    public Class<?> getCacheClass()
    {
        return null;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return null;
    }

    /**
     * All three are fixed at construction and have no setters.
     */
    private int managerType;
    private long pindaoId;
    private long userId;
}
