/*
 * Requests large-picture info for a list of picture ids. The callbacks send no messages.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetBigPicInfoReq;
import TelreZo.TBodyGetBigPicInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class GetBigPicInfoRequest extends QQGameProtocolRequest {
    ArrayList           picIdList               = null;

    public GetBigPicInfoRequest(Handler handler, ArrayList picIdList) {
        super(438, handler, picIdList);
        // The caller's list itself is kept, so any change the caller makes to it before packaging
        // is what gets sent.
        this.picIdList = picIdList;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) { 
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... vArgs) {
        TBodyGetBigPicInfoReq req = new TBodyGetBigPicInfoReq();
        req.picIdList = picIdList;
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetBigPicInfoRsp.class;
    }
}
