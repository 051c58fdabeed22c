/*
 * Loads one batch of games in a category with command 163. The constructor passes category and
 * then batch to the superclass and also stores both values. packageJceStruct reads them back from
 * its extras in that order, not from the fields. Success posts 9010 only when the hot game list is
 * present.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyHotGameListReqV2;
import TelreZo.TBodyHotGameListRspV2;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetGameListInCategoryRequest extends QQGameProtocolRequest
{
    private int gameCategory;
    private int batch;

    public GetGameListInCategoryRequest(Handler notifyTransferHandler, int category, int batch)
    {
        super(163, notifyTransferHandler, new Object[] { Integer.valueOf(category), Integer.valueOf(batch) });
        this.gameCategory = category;
        this.batch = batch;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
        TBodyHotGameListRspV2 rsp = (TBodyHotGameListRspV2)response.getBusiResponse();

        // A missing response or list is sent to onRequestFailed as code -3 with an empty message,
        // so callers receive 9011 for it just as for a failed request.
        if ((rsp != null) && (rsp.hotGameList != null))
            sendMessage(9010, 0, rsp);
        else
            onRequestFailed(-3, "");
    }

    public void onRequestFailed(int errCode, String errMsg)
    {
        sendMessage(9011, errCode, errMsg);
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        TBodyHotGameListReqV2 req = new TBodyHotGameListReqV2();
        req.gameCategory = ((Integer)extras[0]).intValue();
        req.batch = ((Integer)extras[1]).intValue();
        return req;
    }

    public Class getResponseClass()
    {
        return TBodyHotGameListRspV2.class;
    }
}
