/*
 * Reports game actions under command 302, with login status required. The list of action infos
 * arrives as extraData[0] and is assigned into TBodyReportGameActionV2Req unchanged. Success sends
 * 6300 with the sequence number, the timestamp and the body. Failure sends 6301 with the code, the
 * sequence number and the text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyReportGameActionV2Req;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

/**
 * 上报游戏行为
 * 
 */
public class MakeReportGameActionRequest extends QQGameProtocolRequest {

    public MakeReportGameActionRequest(Handler actionHandler,
            Object... extraData) {
        super(302, actionHandler, extraData);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        TBodyReportGameActionV2Req req = new TBodyReportGameActionV2Req();
        // The raw ArrayList is assigned as it is, so the types of its elements are not checked
        // here.
        req.gameActionInfos = (ArrayList) extraData[0];
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(6300,
                getSeqNo(), response.getTimestamp(), response.getBusiResponse());
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
        sendMessage(6301, errCode,
            getSeqNo(), errMsg);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

}
