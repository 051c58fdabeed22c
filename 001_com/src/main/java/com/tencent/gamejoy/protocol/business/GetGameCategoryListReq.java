/*
 * Fetches the hot-game category list with command 164; the first forwarded argument must be an
 * Integer giving the request's from value. A response whose category list is present posts message
 * 9008, and any other response, like a failed request, posts 9009.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyHotGameCategoryListReq;
import TelreZo.TBodyHotGameCategoryListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetGameCategoryListReq extends QQGameProtocolRequest
{
    public GetGameCategoryListReq(Handler notifyTransferHandler, Object... addition)
    {
        super(164, notifyTransferHandler, addition);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
        TBodyHotGameCategoryListRsp rsp = (TBodyHotGameCategoryListRsp)response.getBusiResponse();

        // A null response or a null list becomes failure code -3 with an empty message, so 9008
        // only ever carries a usable list.
        if ((rsp != null) && (rsp.gameCategoryList != null))
            sendMessage(9008, 0, rsp);
        else
            onRequestFailed(-3, "");
    }

    public void onRequestFailed(int errCode, String errMsg)
    {
        sendMessage(9009, errCode, errMsg);
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        TBodyHotGameCategoryListReq req = new TBodyHotGameCategoryListReq();
        req.from = ((Integer)extras[0]).intValue();
        return req;
    }

    public Class getResponseClass()
    {
        return TBodyHotGameCategoryListRsp.class;
    }
}
