/*
 * Follows a single channel by id (command 28028) and reports to the given handler;
 * getResponseClass returns null.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TFollowPindaoReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class FollowPindaoRequest extends QQGameProtocolRequest {

    public long pindaoId;

    public FollowPindaoRequest(Handler handler, long pindaoId) {
        super(28028, handler);
        this.pindaoId = pindaoId;
    }


    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... objects) {
        TFollowPindaoReq req = new TFollowPindaoReq();
        req.pindaoId = pindaoId;
        return req;
    }


}
