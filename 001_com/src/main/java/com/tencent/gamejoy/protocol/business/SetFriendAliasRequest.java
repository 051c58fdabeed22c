/*
 * Sets a display alias for a friend by uin under command 309, with login required and device info
 * off. The superclass gets no params; the uin and alias live in public fields that
 * packageJceStruct copies into a TBodySetFriendAliasReq. Changes made to those fields before
 * packageJceStruct runs therefore alter what is sent.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodySetFriendAliasReq;
import TelreZo.TBodySetFriendAliasResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class SetFriendAliasRequest extends QQGameProtocolRequest {
    public String aliasName;
    public long friendUin;

    public SetFriendAliasRequest(Handler handler, long friendUin, String aliasName) {
        super(309, handler);
        this.friendUin = 0L;
        this.aliasName = null;
        this.friendUin = friendUin;
        this.aliasName = aliasName;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return TBodySetFriendAliasResp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodySetFriendAliasReq req = new TBodySetFriendAliasReq();
        req.friendUin = friendUin;
        // A null aliasName is copied into the body unchanged.
        req.aliasName = aliasName;
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {}

    @Override
    public void onRequestSuccess(ProtocolResponse response) {}
}
