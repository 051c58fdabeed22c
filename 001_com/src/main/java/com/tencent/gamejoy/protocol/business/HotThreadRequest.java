/*
 * Requests the hot-talk data tied to one user under command 2008. The user id is stored in a field
 * at construction, and no extra arguments go to the base class. packageJceStruct builds
 * TGetAppMainCommReq from that field with 0 as its second value, and replies decode as
 * TGetAppMainHotTalkRsp.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetAppMainCommReq;
import LandaLor.TGetAppMainHotTalkRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class HotThreadRequest extends QQGameProtocolRequest {

    private long userId;


    public HotThreadRequest(Handler msgReceiver, long userId) {
        super(2008, msgReceiver);
        this.userId = userId;

    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        TGetAppMainCommReq req = new TGetAppMainCommReq(userId, 0);
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TGetAppMainHotTalkRsp.class;
    }

}
