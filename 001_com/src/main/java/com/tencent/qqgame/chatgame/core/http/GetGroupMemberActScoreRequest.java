/*
 * Asks for active scores of one group's members from a group id and a last-get timestamp, and
 * forwards the reply to a Handler. Both values are passed to the superclass as extra arguments,
 * and buildRequestStruct reads them from objects in that order. The two callbacks send the same
 * payload, the request struct paired with the server body, with the server result code as the
 * second argument.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupMemberActiveScoreReq;
import BelbeRa.TBodyGetGroupMemberActiveScoreResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class GetGroupMemberActScoreRequest extends QmiPluginHttpProtocolRequest {
    public GetGroupMemberActScoreRequest(Handler handler, int what, long groupId, int lastGetTimestamp) {
        super(236, handler, what, groupId, lastGetTimestamp);
    }

    @Override
    protected JceStruct buildRequestStruct(Object[] objects) {
        TBodyGetGroupMemberActiveScoreReq req = new TBodyGetGroupMemberActiveScoreReq();
        req.groupId = (Long) objects[0];
        req.lastGetTimestamp = (Integer) objects[1];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetGroupMemberActiveScoreResp.class;
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        Object [] retData = {getReqJceStruct(), response.getBusiResponse()};
        sendMessage(getMessageWhat(), response.getResultCode(), 0, retData);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        Object [] retData = {getReqJceStruct(), response.getBusiResponse()};
        sendMessage(getMessageWhat(), response.getResultCode(), 0, retData);
    }
}
