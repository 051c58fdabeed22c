/*
 * Sends the given uin in a TGetAppMainCommReq, with 0 as the second value, and declares
 * TGetAppMainFunRsp as the response type. Both callbacks are empty. The device-info and login
 * flags stay at the base defaults.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetAppMainCommReq;
import LandaLor.TGetAppMainFunRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class EntertainmentShowcaseRequest extends QQGameProtocolRequest {

    private long uin;

    public EntertainmentShowcaseRequest(Handler handler, long uin) {
        super(2004, handler);
        this.uin = uin;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {

    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        return new TGetAppMainCommReq(uin, 0);
    }

    @Override
    public Class getResponseClass() {
        return TGetAppMainFunRsp.class;
    }
}
