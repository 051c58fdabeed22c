/*
 * Sends one bullet-curtain entry for a video under command 142, with login status required. The
 * constructor stores videoId and the TBulletCurtain both in params and in fields, and
 * packageJceStruct reads the fields. TBodySendBulletCurtainRsp is the declared response, but
 * neither callback posts anything.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodySendBulletCurtainReq;
import TelreZo.TBodySendBulletCurtainRsp;
import TelreZo.TBulletCurtain;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class SendVideoDanmuRequest extends QQGameProtocolRequest {
    private TBulletCurtain bulletCurtain;
    private String videoId;

    public SendVideoDanmuRequest(Handler handler, String videoId, TBulletCurtain bulletCurtain) {
        super(142, handler, new Object[] {
            videoId, bulletCurtain
        });
        this.videoId = videoId;
        this.bulletCurtain = bulletCurtain;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return TBodySendBulletCurtainRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodySendBulletCurtainReq req = new TBodySendBulletCurtainReq();
        req.videoId = videoId;
        // The TBulletCurtain is assigned by reference, so any change made to that object before
        // packing shows up in the body.
        req.bulletCurtain = bulletCurtain;
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {}

    @Override
    public void onRequestSuccess(ProtocolResponse response) {}
}
