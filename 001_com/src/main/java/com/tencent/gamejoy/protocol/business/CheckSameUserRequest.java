/*
 * Sends a numeric open id to check whether the phone is logged in with the same account, with both
 * device info and login status required. On success the parsed TBodyCheckSameUserResp goes to the
 * handler under 10100 with the sequence number. On failure the code, the command and the message
 * go under 10101.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCheckSameUserReq;
import TelreZo.TBodyCheckSameUserResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 检测当前手机是否为同一个账号登录
 * 
 */
public class CheckSameUserRequest extends QQGameProtocolRequest {

    public CheckSameUserRequest(Handler handler, Object... params) {
        super(337, handler, params);
        setNeedDeviceInfo(true);
        setNeedLoginStatus(true);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyCheckSameUserResp respData = (TBodyCheckSameUserResp) response.getBusiResponse();
        sendMessage(10100, getSeqNo(), respData);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        sendMessage(10101, errorCode, getCmd(), errorMsg);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyCheckSameUserReq req = new TBodyCheckSameUserReq();
        // params[0] must be a Long. It is unboxed into sybOpenId, so a null value throws here.
        req.sybOpenId = (Long) params[0];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyCheckSameUserResp.class;
    }

}
