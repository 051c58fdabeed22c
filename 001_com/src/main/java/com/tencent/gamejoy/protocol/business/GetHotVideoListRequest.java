/*
 * Requests a slice of the hot video list with command 147, starting at index and asking for count
 * entries. The body is built from the stored fields. Only a response to index 0 is cached, under a
 * key tied to the logged-in user, and failures are ignored.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetHotVideoListV2Req;
import TelreZo.TBodyGetHotVideoListV2Rsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetHotVideoListRequest extends QQGameProtocolRequest
{
    private long index;
    private int count;

    public GetHotVideoListRequest(Handler notifyTransferHandler, long index, int count)
    {
        super(147, notifyTransferHandler, new Object[] { Long.valueOf(index), Integer.valueOf(count) });
        this.index = index;
        this.count = count;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    /**
     * Joins the class's toString, an underscore and the uin; for uin 10001 the key is "class
     * com.tencent.gamejoy.protocol.business.GetHotVideoListRequest_10001".
     */
    public String buildCacheKey()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().toString()).append("_").append(MainLogicCtrl.sybLoginManager.getUin());
        return sb.toString();
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
        TBodyGetHotVideoListV2Rsp rsp = (TBodyGetHotVideoListV2Rsp)response.getBusiResponse();
        // No isFake check is made here, so any response to index 0 replaces the cached entry.
        if (this.index == 0L)
        {
            String key = buildCacheKey();
            MainLogicCtrl.cache.saveStructByKey(response.getBusiResponse(), key);
        }
    }

    public void onRequestFailed(int err, String msg)
    {
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        TBodyGetHotVideoListV2Req body = new TBodyGetHotVideoListV2Req();
        body.index = this.index;
        body.count = this.count;
        return body;
    }

    public Class getResponseClass()
    {
        return TBodyGetHotVideoListV2Rsp.class;
    }
}
