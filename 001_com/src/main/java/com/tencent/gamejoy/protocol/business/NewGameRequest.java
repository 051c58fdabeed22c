/*
 * Requests the main page's new-game list starting from a cursor; device info is sent but login
 * status is not. Both callbacks defer to the base class, and the failure callback logs the error
 * code first. The expected response type is TBodyMainPageNewGameRsp.
 */
package com.tencent.gamejoy.protocol.business;

import GameJoyNewGameProto.TBodyMainPageNewGameRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class NewGameRequest extends QQGameProtocolRequest
{

    private long cursor;

    public NewGameRequest(Handler handler, long cursor)
    {
        super(450, handler);
        this.cursor = cursor;
        this.setNeedLoginStatus(false);
        this.setNeedDeviceInfo(true);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response)
    {
        super.onRequestSuccess(response);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg)
    {
        DLog.info("NewGameRequest", "tamsin 新游戏-- onRequestFailed,errorCode=" + errorCode);
        super.onRequestFailed(errorCode, errorMsg);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params)
    {
        return null;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TBodyMainPageNewGameRsp.class;
    }

}
