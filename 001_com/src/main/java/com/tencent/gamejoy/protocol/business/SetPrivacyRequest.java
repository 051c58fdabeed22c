/*
 * Sets one privacy item under command 308, with login required. A Boolean in params[0] becomes a
 * single-entry map keyed 1 in a TBodySetPrivacyReq. Success posts 6166 with the sequence number,
 * timestamp and body, and failure posts 6167 with the error code, command id and message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodySetPrivacyReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.HashMap;

public class SetPrivacyRequest extends QQGameProtocolRequest {
    public SetPrivacyRequest(Handler handler, Object... params) {
        super(308, handler, params);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodySetPrivacyReq req = new TBodySetPrivacyReq();
        // true is sent as "0", false as "1"
        int i;
        // A null Boolean in params[0] throws NullPointerException on unboxing, and a non-Boolean
        // throws ClassCastException.
        if (((Boolean)params[0]).booleanValue()) {
            i = 0;
        } else {
            i = 1;
        }
        req.privacyItems = new HashMap();
        // A fresh map is created on each call, so the body holds only key 1, for example {1: "1"}
        // for FALSE, and carries no other privacy entries.
        req.privacyItems.put(Integer.valueOf(1), Integer.toString(i));
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        sendMessage(6167, errorCode, getCmd(), errorMsg);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(6166, getSeqNo(), response.getTimestamp(), response.getBusiResponse());
    }
}
