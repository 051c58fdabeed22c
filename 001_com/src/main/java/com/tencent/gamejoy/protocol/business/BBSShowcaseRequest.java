/*
 * Passes 2005 and the handler to the superclass and sends a TGetAppMainCommReq built from the
 * stored id and 0. It declares TGetAppMainBarRsp as the response type. Both result callbacks are
 * empty, so nothing is posted by this class.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetAppMainBarRsp;
import LandaLor.TGetAppMainCommReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class BBSShowcaseRequest extends QQGameProtocolRequest {
    private long mId;

    public BBSShowcaseRequest(Handler messageHandler, long id) {
        super(2005, messageHandler);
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

        // Params are ignored; only mId is sent.
        return new TGetAppMainCommReq(mId, 0);
    }

    @Override
    public Class getResponseClass() {
        return TGetAppMainBarRsp.class;
    }

}
