/*
 * Requests the daily recommendation for a given timestamp. It needs device info but not login
 * status. On success the parsed TBodyDailyRecommendRsp goes to the handler as 8001 with the
 * sequence number. On failure the message is logged and the shared 2200 code is sent.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyDailyRecommendReq;
import TelreZo.TBodyDailyRecommendRsp;

import android.os.Handler;
import android.util.Log;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class DailyRecommendRequest extends QQGameProtocolRequest {

    /**
     * Assigned in the constructor and copied unchanged into the request body. The 0 here is only
     * the value before the constructor runs.
     */
    public long timestamp = 0;

    /**
     * @param handler
     * @param timestamp
     */
    public DailyRecommendRequest(Handler handler, long timestamp) {
        super(15, handler);
        this.timestamp = timestamp;
        setNeedDeviceInfo(true);
        setNeedLoginStatus(false);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyDailyRecommendRsp respData = (TBodyDailyRecommendRsp) response
                .getBusiResponse();
        sendMessage(8001, getSeqNo(), respData);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        Log.i("chance", "RequestError: " + errorMsg);
        // The error code appears twice in this message, and errorMsg is only logged.
        sendMessage(2200, errorCode, getCmd(),
                errorCode);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyDailyRecommendReq req = new TBodyDailyRecommendReq();
        req.timestamp = timestamp;
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyDailyRecommendRsp.class;
    }

}
