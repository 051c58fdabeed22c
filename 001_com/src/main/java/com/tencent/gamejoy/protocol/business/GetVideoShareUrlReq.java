/*
 * Builds a request for a video's share link from a video id and turns the reply into one of two
 * handler messages. The constructor passes command 144 and the caller's arguments to the base
 * class, and packageJceStruct later reads the id from the first of those arguments. The reply is
 * decoded as TBodyGetVideoShareUrlRsp.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetVideoShareUrlReq;
import TelreZo.TBodyGetVideoShareUrlRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetVideoShareUrlReq extends QQGameProtocolRequest {

    public GetVideoShareUrlReq(Handler handler, Object... argv) {
        super(144, handler, argv);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(false);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyGetVideoShareUrlRsp rsp = (TBodyGetVideoShareUrlRsp) response.getBusiResponse();
        // A missing body and a body with no link both take the failure path with code -3 and an
        // empty text. Callers then get message 10201 instead of a success that holds a null link.
        if (rsp == null || rsp.videoShareUrl == null) {
            onRequestFailure(-3, "");
        } else {
            sendMessage(10200, 0, rsp);
        }
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
        sendMessage(10201, errCode, errMsg);
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        TBodyGetVideoShareUrlReq req = new TBodyGetVideoShareUrlReq();
        // extraData[0] must be a String, or the cast throws.
        req.videoId = (String) extraData[0];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetVideoShareUrlRsp.class;
    }
}
