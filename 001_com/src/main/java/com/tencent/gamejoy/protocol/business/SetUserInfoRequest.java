/*
 * Updates profile fields under command 306, with login required, by sending params[0] as the
 * profiles Map of a TBodySetProfileReq. Success posts 1064 and failure posts 1065, each with the
 * sequence number and no payload, the same pair SetMoodRequest uses.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodySetProfileReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.Map;

public class SetUserInfoRequest extends QQGameProtocolRequest {
    public SetUserInfoRequest(Handler handler, Object... params) {
        super(306, handler, params);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodySetProfileReq req = new TBodySetProfileReq();
        // The map is placed in the body by reference, and its entry types are not checked here.
        req.profiles = (Map)params[0];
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
