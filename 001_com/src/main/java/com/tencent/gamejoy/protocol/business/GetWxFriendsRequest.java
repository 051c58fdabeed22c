/*
 * Requests the user's WeChat friend list under command 326, with service type 5 and login status
 * set. packageJceStruct supplies no body struct and returns null. On success the friend list from
 * TGetWeChatFriendListResp goes out as message 8707 together with the request's sequence number.
 * On failure message 8708 carries the error code, the command id and the error text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TGetWeChatFriendListResp;
import TelreZo.TWeChatFriendInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

/**
 * 获取微信好友列表请求
 * 
 */
public class GetWxFriendsRequest extends QQGameProtocolRequest {

    private ArrayList friends = null;

    public GetWxFriendsRequest(Handler msgReceiver, Object... extraData) {
        super(326, msgReceiver, extraData);
        setNeedDeviceInfo(false);
        setSvcType(5);
        setNeedLoginStatus(true);

        friends = new ArrayList(15);
        for (int i = 0; i < 15; i++) {
            TWeChatFriendInfo item = new TWeChatFriendInfo();
            item.face = "http://www.8658.cn/uploads/allimg/130502/214353A11-0.jpg";
            item.nickName = "测试打不死的小强";
            item.sybId = 1234567890;
            friends.add(item);
        }
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        return null;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TGetWeChatFriendListResp rsp = (TGetWeChatFriendListResp) response.getBusiResponse();
        // The body may be absent, in which case the list is null.
        ArrayList list = rsp != null ? rsp.friendList : null;
        // The sequence number is sent alongside the list so the receiver gets both in one message.
        sendMessage(8707, getSeqNo(), list);
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
        // The failure message carries the command from getCmd() together with the code and text,
        // while the success message carries the sequence number instead.
        sendMessage(8708, errCode, getCmd(), errMsg);
    }

    @Override
    public Class getResponseClass() {
        return TGetWeChatFriendListResp.class;
    }

}
