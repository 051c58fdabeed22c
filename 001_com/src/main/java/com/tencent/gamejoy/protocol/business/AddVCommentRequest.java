/*
 * Posts a video comment using code 150. videoId and content go to the superclass as varargs and
 * are read back by index when packaging. Login status is required and device info is skipped. The
 * callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyAddVCommentReq;
import TelreZo.TBodyAddVCommentRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class AddVCommentRequest extends QQGameProtocolRequest {
    // 视频Id
    public String videoId = null;
    // 评分
    public int rating = 0;

    public AddVCommentRequest(Handler messageHandler, String content, String videoId, int rating) {
        // Argument order differs from the constructor's: videoId first and then content, matching
        // params[0] and params[1] below.
        super(150, messageHandler, videoId, content);
        this.videoId = videoId;
        this.rating = rating;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailed(int errorCode, String msg) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyAddVCommentReq req = new TBodyAddVCommentReq();
        req.videoId = (String) params[0];
        req.content = (String) params[1];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyAddVCommentRsp.class;
    }
}
