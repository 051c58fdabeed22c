/*
 * Requests the main video showcase for a uid as command 2003, and the reply is typed
 * TGetAppMainVideoRsp. The login and device-info flags are left at the base-class defaults, and
 * both callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetAppMainCommReq;
import LandaLor.TGetAppMainVideoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class VideoShowcaseRequest extends QQGameProtocolRequest {

    private long uid;

    public VideoShowcaseRequest(Handler sendHandler, long uid) {
        super(2003, sendHandler);
        this.uid = uid;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {

    }

    @Override
    public void onRequestFailed(int errorCode, String s) {

    }

    @Override
    protected JceStruct packageJceStruct(Object... objects) {
        // The uid is sent with a fixed second argument of 0.
        return new TGetAppMainCommReq(uid, 0);
    }

    @Override
    public Class getResponseClass() {
        return TGetAppMainVideoRsp.class;
    }

}
