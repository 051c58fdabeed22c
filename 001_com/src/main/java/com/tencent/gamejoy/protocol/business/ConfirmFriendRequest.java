/*
 * Answers a friend request by sending the friend's uin and an operation code, both fixed at
 * construction, with login status required. The callbacks are empty and no response class is set.
 * The two getters let code that holds this request read back which friend and which operation it
 * carried.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyConfirmFriendReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ConfirmFriendRequest extends QQGameProtocolRequest {

    private long friendUin;

    private int operate;

    public ConfirmFriendRequest(Handler handler, long friend_uin, int operation) {
        super(312, handler);
        friendUin = friend_uin;
        operate = operation;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        // The body is built from the fields, because the constructor passes no params to the base
        // class.
        TBodyConfirmFriendReq req = new TBodyConfirmFriendReq();
        req.friendUin = friendUin;
        req.operate = operate;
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

    public long getFriendUin() {
        return friendUin;
    }

    public int getOperate() {
        return operate;
    }
}
