/*
 * Asks which login type applies to a given login name with command 321. Unlike the other requests
 * shown here that set these flags, it needs device info but not login status.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetLoginTypeReq;
import TelreZo.TBodyGetLoginTypeResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetLoginTypeRequest extends QQGameProtocolRequest
{
    public String loginName = null;

    public GetLoginTypeRequest(Handler notifyTransferHandler, String name)
    {
        super(321, notifyTransferHandler);
        this.loginName = name;
        setNeedDeviceInfo(true);
        setNeedLoginStatus(false);
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
    }

    public void onRequestFailed(int err, String msg)
    {
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        TBodyGetLoginTypeReq req = new TBodyGetLoginTypeReq();
        // The name comes from the field set in the constructor. No arguments are forwarded, so
        // extras are ignored.
        req.loginName = this.loginName;
        return req;
    }

    public Class getResponseClass()
    {
        return TBodyGetLoginTypeResp.class;
    }
}
