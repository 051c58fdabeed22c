/*
 * Sends a friend invitation built from three public fields: friend uin, skey and invite type. The
 * protected constructor passes command 0 and no Handler, so the message code stays 0 unless
 * setMessageWhat is called. buildRequestStruct reads the fields, so they must be filled before the
 * request is sent. Success forwards the result code and body, while any failure posts -1 with
 * null.
 */
package com.tencent.qqgame.chatgame.core.http;

import IxneTia.TBodyInviteReq;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class InviteFriendRequest extends QmiPluginHttpProtocolRequest {

    protected InviteFriendRequest() {
        super(0, null, 0, null);
    }

    public long friendUin = 0;
    public String skey;
    public int inviteType = 0;


    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodyInviteReq request = new TBodyInviteReq();
        request.friendUin = friendUin;
        request.skey = skey;
        request.inviteType = inviteType;
        return request;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse arg0) {
        sendMessage(getMessageWhat(), arg0.getResultCode(), 0, arg0.getBusiResponse());
    }

    @Override
    public void onRequestFailed(ProtocolResponse arg0) {
        sendMessage(getMessageWhat(), -1, 0, null);
    }
}
