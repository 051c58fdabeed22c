/*
 * Fetches videos for a user, up to a requested number. The uid and number go both into fields and
 * to the base constructor, and packageJceStruct builds GetViewVideosReq from the args array.
 * Device info is sent and login status is not, and failures are logged with their error code.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.GetViewVideosReq;
import LandaLor.GetViewVideosRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class VideoCenterRequest extends QQGameProtocolRequest {
    private long uid;

    private int num;

    public VideoCenterRequest(Handler mUiHandler, long uid, int num) {
        super(2100, mUiHandler, uid, num);
        this.uid = uid;
        this.num = num;
        setNeedLoginStatus(false);
        setNeedDeviceInfo(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object[] args) {
        GetViewVideosReq req = new GetViewVideosReq();
        // args[0] must be a Long and args[1] an Integer, the boxed forms of what the constructor
        // passes to super; otherwise a cast throws ClassCastException.
        req.uid = (Long) args[0];
        req.num = (Integer) args[1];
        return req;
    }

    @Override public void onRequestSuccess(ProtocolResponse response) {
        super.onRequestSuccess(response);
    }

    @Override public void onRequestFailed(int errorCode, String errorMsg) {
        DLog.debug("VideoCenterRequest", "marlo  视频中心-- onRequestFailed,errorCode=" + errorCode);
        super.onRequestFailed(errorCode, errorMsg);
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return GetViewVideosRsp.class;
    }

}
