/*
 * Fetches the user's period-group data with no request body, requiring both device info and login
 * status. On success the parsed TBodyUserPeriodGroupRsp goes to the handler under 6301 with the
 * sequence number.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyUserPeriodGroupRsp;

import android.os.Handler;
import android.util.Log;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ClansmanListRequest extends QQGameProtocolRequest {

    public ClansmanListRequest(Handler handler) {
        super(328, handler);
        setNeedDeviceInfo(true);
        setNeedLoginStatus(true);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyUserPeriodGroupRsp respData = (TBodyUserPeriodGroupRsp) response
                .getBusiResponse();
        sendMessage(6301, getSeqNo(), respData);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        // errorMsg is only logged. The handler gets 2200 with the code, the command, and the code
        // again as the last argument.
        Log.i("chance", "RequestError: " + errorMsg);
        sendMessage(2200, errorCode, getCmd(),
                errorCode);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        return null;
    }

    @Override
    public Class getResponseClass() {
        return TBodyUserPeriodGroupRsp.class;
    }
}
