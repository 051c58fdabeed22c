/*
 * Requests the new-member list of one group and forwards the reply to a Handler. The group id is
 * passed to the superclass, where buildRequestStruct reads it as objects[0], and is also kept in a
 * field for the success message. The payload differs by outcome: success sends an array of the
 * group id and the server body, while failure sends only the result message string.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupNewMemberListReq;
import BelbeRa.TBodyGetGroupNewMemberListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class GetGroupNewMemberListReq extends QmiPluginHttpProtocolRequest {

    private long groupId;

    public GetGroupNewMemberListReq(Handler handler, int what, long groupId) {
        super(232, handler, what, groupId);
        this.groupId = groupId;
    }

    @Override
    protected JceStruct buildRequestStruct(Object[] objects) {
        TBodyGetGroupNewMemberListReq req = new TBodyGetGroupNewMemberListReq();
        req.groupId = (Long) objects[0];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetGroupNewMemberListRsp.class;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(getMessageWhat(), response.getResultCode(), 0, new Object[]{groupId, response.getBusiResponse()});
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        sendMessage(getMessageWhat(), response.getResultCode(), 0, response.getResultMsg());
    }
}
