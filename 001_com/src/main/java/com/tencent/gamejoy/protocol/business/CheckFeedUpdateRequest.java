/*
 * Sends a request with no body, since packageJceStruct returns null, and declares
 * TBodyCheckFeedUpdateRsp as the response type. Neither callback does anything. The constructor
 * leaves the device-info and login-status flags at the base class defaults.
 */
package com.tencent.gamejoy.protocol.business;

import BelmeTec.TBodyCheckFeedUpdateRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 检查是否有新动态或者未读消息
 * 
 */
public class CheckFeedUpdateRequest extends QQGameProtocolRequest {

    /**
     * 动态信息检测请求
     * 
     * @param handler 结果回调接口
     */
    public CheckFeedUpdateRequest(Handler handler) {
        super(179, handler);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        return null;
    }

    @Override
    public Class getResponseClass() {
        return TBodyCheckFeedUpdateRsp.class;
    }

}
