/*
 * Builds the request that stops following a pindao. The id given to the constructor goes into a
 * public field, and packageJceStruct copies it into a TCancelFollowPindaoReq.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TCancelFollowPindaoReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class CancelFollowPindaoRequest extends QQGameProtocolRequest
{

    public CancelFollowPindaoRequest(Handler handler, long pindaoId)
    {
        super(28029, handler);
        this.pindaoId = pindaoId;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... args)
    {
        TCancelFollowPindaoReq req = new TCancelFollowPindaoReq();
        req.pindaoId = this.pindaoId;
        return req;
    }

    /**
     * Public, and read when the struct is built, so packageJceStruct uses whatever value it holds
     * at that call.
     */
    public long pindaoId;
}
