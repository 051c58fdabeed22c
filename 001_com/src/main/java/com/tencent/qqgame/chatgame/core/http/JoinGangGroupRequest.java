/*
 * Joins a group under command 192, optionally sending a verification text. The group id, the
 * verify flag and the text go by position into the base args, and extraArg is an opaque value
 * echoed back. Both outcomes post the result code, extraArg as the second argument and a rebuilt
 * request struct, so the receiver learns which group the attempt concerned either way.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyJoinGroupReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class JoinGangGroupRequest extends QmiPluginHttpProtocolRequest {

    long groupId;
    private int extraArg; //随结果消息回传的额外参数

    public JoinGangGroupRequest(Handler handler, int msgWhat, long groupId, boolean isSendVerifyInfo,
            String verifyDesc, int extraArg) {
        super(192, handler, msgWhat, groupId, isSendVerifyInfo, verifyDesc);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
        this.groupId = groupId;
        this.extraArg = extraArg;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodyJoinGroupReq req = new TBodyJoinGroupReq();
        // The casts match the boxing done at super: long to Long, boolean to Boolean.
        req.groupId = (Long) args[0];
        req.isSendVerifyInfo = (Boolean) args[1];
        req.verifyDesc = (String) args[2];

        return req;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse arg0) {
        sendMessage(getMessageWhat(), arg0.getResultCode(), extraArg, getReqJceStruct());
    }

    @Override
    public void onRequestFailed(ProtocolResponse arg0) {
        sendMessage(getMessageWhat(), arg0.getResultCode(), extraArg, getReqJceStruct());
    }
}
