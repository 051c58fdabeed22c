/*
 * Sends a list of game package names and receives a list of game type bytes. The only constructor
 * is protected and passes 0, a null handler and null params, so instances come from subclasses or
 * from this package. On success vGameType is forwarded under 7000. On failure 7001 is sent with
 * the code, the sequence number and the message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyDiscernGamePkgReq;
import TelreZo.TBodyDiscernGamePkgRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

/**
 * 游戏类型识别请求
 * 
 */
public class DiscernGameRequest extends QQGameProtocolRequest {

    protected DiscernGameRequest() {
        super(0, null, null);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyDiscernGamePkgReq req = new TBodyDiscernGamePkgReq();
        // params[0] must be an ArrayList. The cast does not check the element type.
        req.vGamePkgName = (ArrayList<String>) params[0];
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyDiscernGamePkgRsp rspData = (TBodyDiscernGamePkgRsp) response
                .getBusiResponse();
        // Forwarded as is, including null if the response holds no list.
        ArrayList<Byte> gameTypes = rspData.vGameType;
        sendMessage(7000, getSeqNo(), gameTypes);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        // Here the third argument is the sequence number, where the other requests in this package
        // pass getCmd().
        sendMessage(7001, errorCode,
                getSeqNo(), errorMsg);
    }

    @Override
    public Class getResponseClass() {
        return TBodyDiscernGamePkgRsp.class;
    }

}
