/*
 * Requests the members of the given roles in one group. The group id and a raw ArrayList of role
 * ids are passed to the superclass, and buildRequestStruct reads them back in that order, putting
 * the list into vRoleId. Both callbacks send the same array of request struct and server body,
 * with the server result code as the second argument, so only that code separates success from
 * failure.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupRoleMemberListReq;
import BelbeRa.TBodyGetGroupRoleMemberListResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

import java.util.ArrayList;

public class GetGroupRoleMemberListRequest extends QmiPluginHttpProtocolRequest {
    public GetGroupRoleMemberListRequest(Handler handler, int what, long groupId, ArrayList vRoleId) {
        super(233, handler, what, groupId, vRoleId);
    }

    @Override
    protected JceStruct buildRequestStruct(Object[] objects) {
        TBodyGetGroupRoleMemberListReq req = new TBodyGetGroupRoleMemberListReq();
        req.groupId = (Long) objects[0];
        req.vRoleId = (ArrayList) objects[1];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetGroupRoleMemberListResp.class;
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
