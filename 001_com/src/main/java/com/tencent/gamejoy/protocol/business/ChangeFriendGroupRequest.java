/*
 * Sends a friend's uin and a target group number, both captured at construction, as a request that
 * needs login status but no device info. Both callbacks are empty and no response class is
 * declared, so this class sends the handler no message on either outcome.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyChangeFriendGroupReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ChangeFriendGroupRequest extends QQGameProtocolRequest {

    public long friendUin = 0;
    public int friendGroup = 0;

    public ChangeFriendGroupRequest(Handler handler, long friend_uin, int friend_group) {
        super(314, handler);
        friendUin = friend_uin;
        friendGroup = friend_group;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        // The body is built from the fields, because the constructor passes no params to the base
        // class.
        TBodyChangeFriendGroupReq req = new TBodyChangeFriendGroupReq();
        req.friendUin = friendUin;
        req.friendGroup = friendGroup;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

}
