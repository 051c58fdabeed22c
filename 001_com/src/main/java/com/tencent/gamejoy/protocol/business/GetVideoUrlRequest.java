/*
 * Builds a play-link request for a video. The constructor hands command 135, the video id and the
 * type to the base class, and packageJceStruct unpacks them into TBodyGetVideoPlayUrlReq. Replies
 * are decoded as TBodyGetVideoPlayUrlRsp.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetVideoPlayUrlReq;
import TelreZo.TBodyGetVideoPlayUrlRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetVideoUrlRequest extends QQGameProtocolRequest {

    public GetVideoUrlRequest(Handler msgReceiver, String videoId, int type) {
        super(135, msgReceiver, videoId, type);
        setNeedDeviceInfo(true);
        setNeedLoginStatus(false);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        TBodyGetVideoPlayUrlReq req = new TBodyGetVideoPlayUrlReq();
        req.videoId = (String) extraData[0];
        // The int type from the constructor arrives here boxed at index 1, after the id at index
        // 0. The platform field is set to 3 on every request.
        req.videoType = (Integer) extraData[1];
        req.platform = 3;
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetVideoPlayUrlRsp.class;
    }

}
