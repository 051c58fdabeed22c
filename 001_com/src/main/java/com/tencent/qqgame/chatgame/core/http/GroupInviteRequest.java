/*
 * Invites a list of users into a group under command 202, with login required. The group id and
 * user list go into the base args and are cast back by position. Only the result code returns to
 * the Handler: a failure also carries the server message, and a success carries a null object.
 * Neither callback reads a reply body.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGroupInviteReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

import java.util.ArrayList;

public class GroupInviteRequest extends QmiPluginHttpProtocolRequest {
    public GroupInviteRequest(Handler handler, int msgWhat, long groupId, ArrayList uidList) {
        super(202, handler, msgWhat, groupId, uidList);
        setNeedLoginStatus(true);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(getMessageWhat(), response.getResultCode(), null);
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        sendMessage(getMessageWhat(), response.getResultCode(), response.getResultMsg());
    }

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodyGroupInviteReq req = new TBodyGroupInviteReq();
        req.groupId = (Long) args[0];
        req.uidList = (ArrayList) args[1];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }
}
