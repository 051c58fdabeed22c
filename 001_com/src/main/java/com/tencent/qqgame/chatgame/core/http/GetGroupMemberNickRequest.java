/*
 * Requests group member nick data for one group with a last-get timestamp, both passed to the
 * superclass as extra arguments. The long and int parameters autobox to Long and Integer, which
 * are the types buildRequestStruct casts objects[0] and objects[1] to. Both callbacks send the
 * request struct paired with the server body, with the server result code as the second argument.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupMemberNickReq;
import BelbeRa.TBodyGetGroupMemberNickResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class GetGroupMemberNickRequest extends QmiPluginHttpProtocolRequest {
    public GetGroupMemberNickRequest(Handler handler, int what, long groupId, int lastGetTimestamp) {
        super(235, handler, what, groupId, lastGetTimestamp);
    }

    @Override
    protected JceStruct buildRequestStruct(Object[] objects) {
        TBodyGetGroupMemberNickReq req = new TBodyGetGroupMemberNickReq();
        req.groupId = (Long) objects[0];
        req.lastGetTimestamp = (Integer) objects[1];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetGroupMemberNickResp.class;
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
