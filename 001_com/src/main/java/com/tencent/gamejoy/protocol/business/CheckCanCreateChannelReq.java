/*
 * Asks the server (command 28106) whether the user may create a channel, reports to the given
 * handler and decodes TPrevCreatePindaoRsp.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TPrevCreatePindaoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 检查是否可以创建频道
 */
public class CheckCanCreateChannelReq extends QQGameProtocolRequest {

    public CheckCanCreateChannelReq(Handler handler) {
        super(28106, handler);
    }


    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TPrevCreatePindaoRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... objects) {
        // Returning null means this request carries no request struct of its own.
        return null;
    }
}
