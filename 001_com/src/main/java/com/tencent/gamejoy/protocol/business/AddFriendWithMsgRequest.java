/*
 * Sends a friend request with code 311 that, besides the friend's uin, carries a confirmation
 * message and an add source. All three fields are copied unchanged into TBodyAddFriendWithMsgReq.
 * Module id, device-info and login settings match the plain add-friend request. The callbacks are
 * empty, and no response class is declared.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyAddFriendWithMsgReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 加好友请求(多了附加信息)
 * 
 */
public class AddFriendWithMsgRequest extends QQGameProtocolRequest {
    // 加好友QQ号码
    public long friendUin = 0L;
    // 加好友附加验证信息
    public String confirmMsg = null;
    /**
     * Passed into the request as given, including null.
     */
    public String addSource = null;

    // 加好友模块名称，与模块ID同名
    private String moduleId = "";

    public AddFriendWithMsgRequest(Handler messageHandler, long friendUin, String confirmMsg, String addSource,
            String moduleId) {
        super(311, messageHandler);
        this.friendUin = friendUin;
        this.confirmMsg = confirmMsg;
        this.addSource = addSource;

        // A null moduleId keeps the empty default, so setModuleId never receives null.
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
        // Reads the public fields at packaging time, so changes made after construction are sent.
        TBodyAddFriendWithMsgReq rep = new TBodyAddFriendWithMsgReq();
        rep.friendUin = friendUin;
        rep.confirmMsg = confirmMsg;
        rep.addSource = addSource;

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
