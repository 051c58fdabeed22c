/*
 * Asks for the LBS image count with command 406, passing no arguments, and packageJceStruct
 * returns null rather than a request struct. Both callbacks are empty, so the
 * TBodyGetLbsImgGetCntResp reply is not handled in this class.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetLbsImgGetCntResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetLbsImgEnergyCountRequest extends QQGameProtocolRequest
{
    public GetLbsImgEnergyCountRequest(Handler notifyTransferHandler)
    {
        super(406, notifyTransferHandler);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
    }

    public void onRequestFailed(int err, String msg)
    {
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        return null;
    }

    public Class getResponseClass()
    {
        return TBodyGetLbsImgGetCntResp.class;
    }
}
