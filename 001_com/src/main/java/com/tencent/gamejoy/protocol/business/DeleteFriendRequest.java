/*
 * Removes a friend by uin, with login status required and no device info. There is no response
 * class, and neither callback sends anything to the handler.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyDeleteFriendReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class DeleteFriendRequest extends QQGameProtocolRequest {

    /**
     * Public and non-final, so the body uses its value at packing time, not the value given to the
     * constructor.
     */
    public long friendUin = 0;

    public DeleteFriendRequest(Handler handler, long friend_uin) {
        super(313, handler);
        friendUin = friend_uin;

        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyDeleteFriendReq req = new TBodyDeleteFriendReq();
        req.friendUin = friendUin;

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
