/*
 * Asks for games related to the id in params[0]. It posts the recommend list as message 1700 with
 * the sequence number, or posts the reason, sequence number and text as 1701 on failure.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGameRecommendReq;
import TelreZo.TBodyGameRecommendRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class RelatedGameRequest extends QQGameProtocolRequest {

    public RelatedGameRequest(Handler handler, Object... params) {
        // Device info is sent, and no login state is needed.
        super(14, handler, params);
        setNeedDeviceInfo(true);
        setNeedLoginStatus(false);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        // The decoded body may be null when the reply is empty or fails to decode; a null list is sent then.
        TBodyGameRecommendRsp rsp = (TBodyGameRecommendRsp) response.getBusiResponse();
        sendMessage(1700, getSeqNo(), rsp != null ? rsp.recommendList : null);
    }

    @Override
    public void onRequestFailure(int reason, String errorMsg) {
        // The failure message puts the reason before the sequence number, the reverse of the
        // success message's first argument.
        sendMessage(1701, reason, getSeqNo(), errorMsg);
    }

    @Override
    public Class getResponseClass() {
        return TBodyGameRecommendRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyGameRecommendReq req = new TBodyGameRecommendReq();
        // params[0] must be a Long; an int argument would box to Integer and fail this cast.
        req.id = (Long) params[0];
        return req;
    }

}
