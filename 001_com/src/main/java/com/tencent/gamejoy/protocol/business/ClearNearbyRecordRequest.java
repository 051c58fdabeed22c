/*
 * Sends a request with no body that clears the user's nearby records, requiring login status and
 * no device info. It declares no response class and its callbacks do nothing, so this class sends
 * the handler no message on either outcome.
 */
package com.tencent.gamejoy.protocol.business;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 清除用户的附近记录
 * 
 */
public class ClearNearbyRecordRequest extends QQGameProtocolRequest {

    /**
     * @param handler 结果返回事件
     */
    public ClearNearbyRecordRequest(Handler handler) {
        super(335, handler);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        return null;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {

    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {

    }

    @Override
    public Class getResponseClass() {
        return null;
    }

}
