/*
 * Builds a TGetAppMainCommReq from a uid and 0, and names TGetAppMainForumTopicRsp as the reply
 * type. Both callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetAppMainCommReq;
import LandaLor.TGetAppMainForumTopicRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class RICHotThreadRequest extends QQGameProtocolRequest {

    /**
     * Protected, with 0 as the first base argument and no handler or params.
     */
    protected RICHotThreadRequest() {
        super(0, null, null);
    }

    /**
     * Never assigned in this class, so packaging always sends 0 for it.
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
        return TGetAppMainForumTopicRsp.class;
    }
}
