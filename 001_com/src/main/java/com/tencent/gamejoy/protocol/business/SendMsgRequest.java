/*
 * Packs a direct message from five positional params into a TBodySendMsgReq. Success posts 6210
 * with the sequence number and response body, and failure posts 6211 with the error code, sequence
 * number and message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodySendMsgReq;
import TelreZo.TBodySendMsgRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class SendMsgRequest extends QQGameProtocolRequest {
    protected SendMsgRequest() {
        super(0, null, null);
    }

    @Override
    public Class getResponseClass() {
        return TBodySendMsgRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodySendMsgReq req = new TBodySendMsgReq();
        // receiverType is fixed at 2 for every message sent through this class.
        req.receiverType = 2;
        // The expected order is a Long receiver uin, a String sender name, an Integer message
        // type, a String content and a Long shared game id. A null in a Long or Integer slot
        // throws NullPointerException on unboxing.
        req.receiverUin = ((Long)params[0]).longValue();
        req.senderName = (String)params[1];
        req.personMsgType = ((Integer)params[2]).intValue();
        req.content = (String)params[3];
        req.shareGameId = ((Long)params[4]).longValue();
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        sendMessage(6211, errorCode, getSeqNo(), errorMsg);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(6210, getSeqNo(), response.getBusiResponse());
    }
}
