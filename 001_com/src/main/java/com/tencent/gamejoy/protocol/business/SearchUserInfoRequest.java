/*
 * Searches for a user by id string under command 317, with login status required. Success posts
 * 6184 with the sequence number, response timestamp and body. Failure posts 6185 with the error
 * code, command id and message, so each message carries what identifies its request.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodySearchUserInfoReq;
import TelreZo.TBodySearchUserInfoResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class SearchUserInfoRequest extends QQGameProtocolRequest {
    public SearchUserInfoRequest(Handler handler, Object... params) {
        super(317, handler, params);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return TBodySearchUserInfoResp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodySearchUserInfoReq req = new TBodySearchUserInfoReq();
        // Only params[0] is read, as the search id String, and any extra varargs are ignored here.
        req.searchId = (String)params[0];
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        sendMessage(6185, errorCode, getCmd(), errorMsg);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(6184, getSeqNo(), response.getTimestamp(), response.getBusiResponse());
    }
}
