/*
 * Sends a TGetAppMainCommReq built from the constructor's uid and 0, passing 2001 as the first
 * base argument. It names TGetAppMainLinksRsp as the reply type, and both callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetAppMainCommReq;
import LandaLor.TGetAppMainLinksRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class RICNavigationRequest extends QQGameProtocolRequest {

    public RICNavigationRequest(Handler handler, long uid) {
        // No params go to the base; the uid travels in the field instead.
        super(2001, handler);
        this.uid = uid;
    }

    /**
     * Declared after the constructor but assigned in it; packaging reads it.
     */
    private long uid;

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailure(int reason, String errorMsg) {

    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {

        return new TGetAppMainCommReq(uid, 0);
    }

    @Override
    public Class getResponseClass() {
        return TGetAppMainLinksRsp.class;
    }
}
