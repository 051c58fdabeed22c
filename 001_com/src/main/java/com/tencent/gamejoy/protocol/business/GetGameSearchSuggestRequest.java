/*
 * Sends a game search keyword with command 161. Both callbacks are empty, so the
 * TBodyGameSearchRsp result is not processed in this class.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGameSearchReq;
import TelreZo.TBodyGameSearchRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetGameSearchSuggestRequest extends QQGameProtocolRequest
{
    public String keyword = "";

    public GetGameSearchSuggestRequest(Handler notifyTransferHandler, String keyword)
    {
        super(161, notifyTransferHandler, new Object[] { keyword });
        this.keyword = keyword;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
    }

    public void onRequestFailed(int errCode, String errMsg)
    {
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        TBodyGameSearchReq req = new TBodyGameSearchReq();
        // The keyword is taken from the field, not from extras. The constructor overwrites the
        // empty-string default, so a null keyword argument is sent as null.
        req.keyword = this.keyword;
        return req;
    }

    public Class getResponseClass()
    {
        return TBodyGameSearchRsp.class;
    }
}
