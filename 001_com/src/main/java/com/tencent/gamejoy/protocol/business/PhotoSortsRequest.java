/*
 * Fetches the picture directory list for the uid given as the first constructor param. On success
 * it posts the directory info list as message 10402 and saves non-fake replies through
 * MainLogicCtrl.cache with 365 and that uid. Failures post 10403.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetUserPicDirListReq;
import TelreZo.TBodyGetUserPicDirListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class PhotoSortsRequest extends QQGameProtocolRequest {
    /**
     * Read from params[0] in the constructor, which must be a Long; packaging and caching use this
     * field rather than params.
     */
    private long uid = 0;

    public PhotoSortsRequest(Handler handler, Object... params) {
        super(0x16d, handler, params);
        uid = (Long) params[0];
        setNeedLoginStatus(true);
        setNeedDeviceInfo(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyGetUserPicDirListReq req = new TBodyGetUserPicDirListReq();
        req.uid = uid;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyGetUserPicDirListRsp rsp = (TBodyGetUserPicDirListRsp) response.getBusiResponse();
        if (rsp != null) {
            sendMessage(10402, 0, rsp.picDirInfoList);
            // Only non-fake responses are cached, and only when the request was built with params.
            if (!response.isFake() && params.length > 0) {
                MainLogicCtrl.cache.saveStruct(response.getBusiResponse(), 365, uid, 0);
            }
        }
    }

    @Override
    public void onRequestFailure(int reason, String errorMsg) {
        // The failure message carries the reason, the sequence number and the error text.
        sendMessage(10403, reason, this.getSeqNo(), errorMsg);
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetUserPicDirListRsp.class;
    }

}
