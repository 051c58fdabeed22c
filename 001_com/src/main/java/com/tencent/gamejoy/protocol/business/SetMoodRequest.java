/*
 * Sets the user's mood string under command 304, with login required. Success posts 1064 and
 * failure posts 1065, each with the sequence number and no payload. SetUserInfoRequest posts the
 * same two codes, so only the sequence number separates the two requests.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodySetMoodReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class SetMoodRequest extends QQGameProtocolRequest {
    public SetMoodRequest(Handler handler, Object... params) {
        super(304, handler, params);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodySetMoodReq req = new TBodySetMoodReq();
        // params[0] must be the mood String.
        req.myMood = (String)params[0];
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        sendMessage(1065, getSeqNo(), null);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(1064, getSeqNo(), null);
    }
}
