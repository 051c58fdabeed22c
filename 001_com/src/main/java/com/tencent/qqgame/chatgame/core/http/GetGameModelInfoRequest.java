/*
 * Fetches brief info for one string key through TBodyGetSubChartBriefInfoReq. The handler receives
 * a two-element array: the request struct, then either the business response on success or the
 * result message on failure.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetSubChartBriefInfoReq;
import BelbeRa.TBodyGetSubChartBriefInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class GetGameModelInfoRequest extends QmiPluginHttpProtocolRequest {
    public GetGameModelInfoRequest(Handler handler, int i, String str) {
        super(216, handler, i, str);
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetSubChartBriefInfoRsp.class;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        return new TBodyGetSubChartBriefInfoReq((String) objArr[0]);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        // Uses the sendMessage form without the second integer argument, unlike the sibling
        // classes.
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), new Object[]{getReqJceStruct(), protocolResponse.getBusiResponse()});
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), new Object[]{getReqJceStruct(), protocolResponse.getResultMsg()});
    }
}
