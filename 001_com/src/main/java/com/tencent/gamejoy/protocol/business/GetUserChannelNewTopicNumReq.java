/*
 * Asks whether the user's channels have new topics, under command 28104, with
 * TGetUserPindaoNewTopicNumResp as the reply type. packageJceStruct returns null, so no request
 * body is built.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetUserPindaoNewTopicNumResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 获取我的频道是否有最新的话题
 */

public class GetUserChannelNewTopicNumReq extends QQGameProtocolRequest {

    /**
     * the constructor
     *
     * @param reqHandler the req handler
     */
    public GetUserChannelNewTopicNumReq(Handler reqHandler) {
        // Only the command and handler are given, since there are no fields for a body.
        super(28104, reqHandler);
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetUserPindaoNewTopicNumResp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... args) {
        return null;
    }
}
