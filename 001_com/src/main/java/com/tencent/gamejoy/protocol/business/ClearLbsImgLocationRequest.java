/*
 * Sends a request with no body that clears the current user's image locations in the location
 * service. It requires login status but no device info. No response class is declared and both
 * callbacks are empty, so this class sends the handler no message.
 */
package com.tencent.gamejoy.protocol.business;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 清空当前用户在lbs服务中的图片地理位置
 * 
 */
public class ClearLbsImgLocationRequest extends QQGameProtocolRequest {

    public ClearLbsImgLocationRequest(Handler handler) {
        super(403, handler);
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
    protected JceStruct packageJceStruct(Object... params) {
        return null;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

}
