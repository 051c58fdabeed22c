/*
 * Sends a keyword game search and turns the TBodyGameSearchRspV3 reply into handler messages: 9006
 * carries the response, and 9007 carries the error code and message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGameSearchReqV3;
import TelreZo.TBodyGameSearchRspV3;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class SearchGameInfoRequest extends QQGameProtocolRequest {
    protected SearchGameInfoRequest() {
        super(0, null, null);
    }

    @Override
    public Class getResponseClass() {
        return TBodyGameSearchRspV3.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyGameSearchReqV3 req = new TBodyGameSearchReqV3();
        // params[0] must be the keyword String.
        req.keyword = (String)params[0];
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        sendMessage(9007, errorCode, errorMsg);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyGameSearchRspV3 rsp = (TBodyGameSearchRspV3)response.getBusiResponse();
        // A reply with no body or with a null list is routed through onRequestFailed with code -3
        // and an empty message, so listeners see it as a failure. For example, a reply whose list
        // is null yields sendMessage(9007, -3, "").
        if (rsp != null && rsp.list != null) {
            sendMessage(9006, 0, rsp);
            return;
        } else {
            onRequestFailed(-3, "");
            return;
        }
    }
}
