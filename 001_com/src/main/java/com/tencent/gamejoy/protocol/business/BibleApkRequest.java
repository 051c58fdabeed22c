/*
 * Sends a request with no body of its own, since packageJceStruct returns null, and names
 * TGetGameBibleInfoRsp as the response type. The error and success callbacks only pass through to
 * the base class.
 */
package com.tencent.gamejoy.protocol.business;

import CommLogic.TGetGameBibleInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class BibleApkRequest extends QQGameProtocolRequest
{
    public BibleApkRequest(Handler handler)
    {
        super(6000, handler);
        // Login status is not required, but device info is attached.
        setNeedLoginStatus(false);
        setNeedDeviceInfo(true);
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TGetGameBibleInfoRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... args)
    {
        return null;
    }

    @Override
    public void onRequestError(int errorCode, String errorMsg)
    {
        super.onRequestError(errorCode, errorMsg);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response)
    {
        super.onRequestSuccess(response);
    }
}
