/*
 * Declares TBodyRefreshSybAccessTokenResp as the expected response, packs no request body and opts
 * out of caching.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyRefreshSybAccessTokenResp;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class RefreshSYBTokenRequest extends QQGameProtocolRequest {
    public int requestType;

    @Override
    protected JceStruct packageJceStruct(Object[] objects) {
        return null;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TBodyRefreshSybAccessTokenResp.class;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    /**
     * Protected, so only subclasses and classes in this package can create it.
     */
    protected RefreshSYBTokenRequest() {
        super(0, null, null);
    }
}
