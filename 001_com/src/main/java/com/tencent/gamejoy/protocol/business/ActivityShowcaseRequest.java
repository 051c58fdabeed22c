/*
 * Passes 2002 and the handler to the superclass and sends a TGetAppMainCommReq built from the id
 * given at construction. It declares TGetAppMainActivityRsp as the response type. Both result
 * callbacks are empty, so this class itself posts nothing to the handler.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetAppMainActivityRsp;
import LandaLor.TGetAppMainCommReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ActivityShowcaseRequest extends QQGameProtocolRequest {
    private long mId;

    public ActivityShowcaseRequest(Handler messageHandler, long id) {
        super(2002, messageHandler);
        mId = id;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailed(int errorCode, String msg) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {

        // Ignores params and uses the stored id, with 0 as the second constructor argument.
        return new TGetAppMainCommReq(mId, 0);
    }

    @Override
    public Class getResponseClass() {
        return TGetAppMainActivityRsp.class;
    }

}
