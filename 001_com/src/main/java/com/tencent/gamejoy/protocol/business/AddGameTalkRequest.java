/*
 * Posts a game review: game id, evaluation and text are handed to the superclass as varargs and
 * read back as params when the body is packaged. Login status is required and device info is
 * skipped. Success posts message 8102 with the sequence number, server timestamp and response
 * body. Failure posts 8103 with the error code, command and message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyAddGameTalkReq;
import TelreZo.TBodyAddGameTalkRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class AddGameTalkRequest extends QQGameProtocolRequest {

    public AddGameTalkRequest(long gameId, int gamerEvaluation, String gamerTalkContent, Handler messageHandler) {

        // The varargs order here (Long, Integer, String) must match the indices and casts used in
        // packageJceStruct.
        super(180, messageHandler, gameId, gamerEvaluation, gamerTalkContent);

        setNeedLoginStatus(true);
        setNeedDeviceInfo(false);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(8102, getSeqNo(), response.getTimestamp(),
                response.getBusiResponse());
    }

    @Override
    public void onRequestFailed(int errorCode, String msg) {
        sendMessage(8103, errorCode, getCmd(), msg);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyAddGameTalkReq req = new TBodyAddGameTalkReq();

        // A mismatched type at any index throws ClassCastException, and null throws on unboxing
        // for the first two.
        req.gameId = (Long) params[0];
        req.gameEvaluation = (Integer) params[1];
        req.gameTalkContent = (String) params[2];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyAddGameTalkRsp.class;
    }
}
