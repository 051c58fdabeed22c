/*
 * Sends a friend request carrying only the friend's uin, with code 310. The module id is set at
 * construction, defaulting to an empty string. Device info is turned off and login status is
 * turned on. The result callbacks are empty, and no response class is declared.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyAddFriendReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 加好友请求(默认加好友附加信息为空：对端在好友验证消息中看着消息为空)
 * 
 */
public class AddFriendRequest extends QQGameProtocolRequest {
    // 加好友QQ号码
    public long friendUin = 0L;
    // 加好友模块名称，与模块ID同名
    private String moduleId = "";

    public AddFriendRequest(Handler messageHandler, long friendUin, String moduleId) {
        super(310, messageHandler);
        this.friendUin = friendUin;

        // A null moduleId leaves the empty default, so setModuleId never receives null.
        if (moduleId != null) {
            this.moduleId = moduleId;
        }
        setModuleId(this.moduleId);
        // 不需要设置设备信息
        setNeedDeviceInfo(false);
        // 需要登录态
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        // Only friendUin is copied; params are not used.
        TBodyAddFriendReq rep = new TBodyAddFriendReq();
        rep.friendUin = friendUin;
        return rep;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailed(int errorCode, String msg) {

    }

    @Override
    public Class getResponseClass() {
        return null;
    }

}
