/*
 * Asks, under command 224, for the dimensions of recommended groups, and builds no request fields.
 * Both outcomes post the result code with the command number 224 as the second argument. Failure
 * carries the server message and success carries the parsed body.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetRecommendGroupDimensionRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 获取推荐群组维度
 */
public class GetRecommendGroupDimension extends QmiPluginHttpProtocolRequest {

    public GetRecommendGroupDimension(Handler handler , int msgWhat) {
        super(224, handler, msgWhat);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        // Returning null means no request struct is built for this command.
        return null;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetRecommendGroupDimensionRsp.class;
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        sendMessage(getMessageWhat(), response.getResultCode(), 224, response.getResultMsg());
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(getMessageWhat(), response.getResultCode(), 224,response.getBusiResponse());
    }
}
