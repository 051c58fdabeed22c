/*
 * Sends a keep-alive under command 101 that carries a list of game infos, with login status
 * required. packageJceStruct takes the list from extraData[0]. Success sends 6158 with the
 * sequence number, the timestamp and the body, and failure sends 6159 with the code, the sequence
 * number and the text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyKeepAliveReq;
import TelreZo.TBodyKeepAliveRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class KeepAliveRequest extends QQGameProtocolRequest {

    public KeepAliveRequest(Handler msgReceiver, Object... extraData) {
        super(101, msgReceiver, extraData);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        TBodyKeepAliveReq req = new TBodyKeepAliveReq();
        // The raw ArrayList is assigned as it is, so a null first argument leaves gameInfos null.
        req.gameInfos = (ArrayList) extraData[0];
        return req;
    }
    
    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(6158, getSeqNo(), response.getTimestamp(), response.getBusiResponse());
    }
    @Override
    public void onRequestFailure(int errCode, String errMsg) {
        sendMessage(6159, errCode, getSeqNo(), errMsg);
    }
    
    @Override
    public Class getResponseClass() {
        return TBodyKeepAliveRsp.class;
    }

}
