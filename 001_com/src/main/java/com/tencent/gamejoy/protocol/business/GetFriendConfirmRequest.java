/*
 * Requests friend confirmation data with command 318, forwarding any extra arguments to the
 * superclass.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetFriendConfirmResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetFriendConfirmRequest extends QQGameProtocolRequest
{
    public GetFriendConfirmRequest(Handler notifyTransferHandler, Object... addition)
    {
        super(318, notifyTransferHandler, addition);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
    }

    public void onRequestFailed(int err, String msg)
    {
    }

    /**
     * Returns null rather than a request struct, and both callbacks are empty, so the
     * TBodyGetFriendConfirmResp result is not processed in this class.
     */
    protected JceStruct packageJceStruct(Object... extras)
    {
        return null;
    }

    public Class getResponseClass()
    {
        return TBodyGetFriendConfirmResp.class;
    }
}
