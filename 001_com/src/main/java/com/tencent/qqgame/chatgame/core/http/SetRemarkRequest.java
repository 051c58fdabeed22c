/*
 * Sets an alias for a friend and reports the outcome to the caller's handler. The friend's uin and
 * the alias are kept in fields, and buildRequestStruct reads them from there rather than from the
 * args array. The success path tags the response with the uin so the receiver can tell which
 * friend it concerns.
 */
package com.tencent.qqgame.chatgame.core.http;

import IxneTia.TBodySetFriendAliasReq;
import TelreZo.TBodySetFriendAliasResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class SetRemarkRequest extends QmiPluginHttpProtocolRequest {

    public long friendUin = 0L;
    public String aliasName = "";
    public int state = 0;

//  给好友设置备注
    public SetRemarkRequest(Handler handler,int messageWhat, long friendUin,String aliasName) {
        // Only aliasName is passed as an arg, but buildRequestStruct takes both values from the
        // fields assigned below.
        super(309, handler, messageWhat, aliasName);

        this.friendUin = friendUin;
        this.aliasName = aliasName;

        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodySetFriendAliasReq req = new TBodySetFriendAliasReq();
        req.friendUin = this.friendUin;
        req.aliasName = this.aliasName;

        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        JceStruct rsp = response.getBusiResponse();

        // Tagging is skipped when there is no response body, and the message then carries null.
        if (rsp != null)
            rsp.setTag(friendUin);
        sendMessage(getMessageWhat(), response.getResultCode(), 0, rsp);
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        sendMessage(getMessageWhat(), response.getResultCode(), 0, null);
    }

    @Override
    public Class getResponseClass() {
        return TBodySetFriendAliasResp.class;
    }
}
