/*
 * Requests member join times for one group, given a group id and a last-get timestamp that
 * buildRequestStruct reads as objects[0] (Long) and objects[1] (Integer). Failure and success are
 * handled identically: each sends an array holding the request struct and the server body. The
 * server result code rides in the second argument, so only that code tells the two outcomes apart.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupMemberJoinTimeReq;
import BelbeRa.TBodyGetGroupMemberJoinTimeResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class GetGroupMemberTimeRequest extends QmiPluginHttpProtocolRequest {
    public GetGroupMemberTimeRequest(Handler handler, int what, long groupId, int lastGetTimestamp) {
        super(237, handler, what, groupId, lastGetTimestamp);
    }

    @Override
    protected JceStruct buildRequestStruct(Object[] objects) {
        TBodyGetGroupMemberJoinTimeReq req = new TBodyGetGroupMemberJoinTimeReq();
        req.groupId = (Long) objects[0];
        req.lastGetTimestamp = (Integer) objects[1];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetGroupMemberJoinTimeResp.class;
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
