/*
 * Fetches one page of a user's video list. The constructor passes uid, index, count and timestamp
 * both to the base class and into fields. packageJceStruct builds the TBodyGetUserVideoListReq
 * from the args array rather than the fields, and only index is exposed again, through getIndex.
 * Device info is required and login status is not.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetUserVideoListReq;
import TelreZo.TBodyGetUserVideoListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class SetingVideoRequest extends QQGameProtocolRequest {
    private long uid;

    private int index;

    private int count;

    private long timeStamp;

    public SetingVideoRequest(Handler mUiHandler, long uid, int index, int count, long timeStamp) {
        super(133, mUiHandler, uid, index, count, timeStamp);
        this.uid = uid;
        this.index = index;
        this.count = count;
        this.timeStamp = timeStamp;
        setNeedLoginStatus(false);
        setNeedDeviceInfo(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object[] args) {
        TBodyGetUserVideoListReq req = new TBodyGetUserVideoListReq();
        // The casts expect args to hold a Long, Integer, Integer and Long in the order the
        // constructor passes them to super; changing either side throws ClassCastException.
        req.uid = (Long) args[0];
        req.index = (Integer) args[1];
        req.count = (Integer) args[2];
        req.timeStamp = (Long) args[3];
        return req;
    }

    public int getIndex() {
        return index;
    }

    @Override public void onRequestSuccess(ProtocolResponse response) {
        super.onRequestSuccess(response);
    }

    @Override public void onRequestFailed(int errorCode, String errorMsg) {
        DLog.debug("SetingVideoRequest", "marlo  设置->视频-- onRequestFailed,errorCode=" + errorCode);
        super.onRequestFailed(errorCode, errorMsg);
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TBodyGetUserVideoListRsp.class;
    }

}
