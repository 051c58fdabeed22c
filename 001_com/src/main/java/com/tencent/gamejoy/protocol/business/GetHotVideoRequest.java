/*
 * Requests ten hot videos starting at a given index with command 139. Success posts 8416 with an
 * array holding this request and the response, then caches a real response to index 0 for the
 * logged-in user. Failure posts 8417 with the error code, the command and the message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetHotVideoListReq;
import TelreZo.TBodyGetHotVideoListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetHotVideoRequest extends QQGameProtocolRequest
{
    public long index = 0L;

    /**
     * Replaced on every success, so each 8416 message carries its own array object.
     */
    private Object[] messageArgs = new Object[2];

    public GetHotVideoRequest(Handler notifyTransferHandler, long index)
    {
        // The count is fixed at 10, and packageJceStruct reads index as a Long and count as an
        // Integer from extras, in this order.
        super(139, notifyTransferHandler, new Object[] { Long.valueOf(index), Integer.valueOf(10) });
        this.index = index;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
        messageArgs = new Object[2];
        messageArgs[0] = this;
        messageArgs[1] = response.getBusiResponse();
        sendMessage(8416, getSeqNo(), response.getTimestamp(), messageArgs);
        if ((!response.isFake()) && (this.params.length > 0))
        {
            if (this.index == 0L)
            {
                // For uin 10001 the key is "hotvideo_10001", so each account keeps its own first
                // page.
                String cacheKey = "hotvideo_" + MainLogicCtrl.sybLoginManager.getUin();
                MainLogicCtrl.cache.saveStructByKey(response.getBusiResponse(), cacheKey);
            }
        }
    }

    public void onRequestFailed(int err, String msg)
    {
        sendMessage(8417, err, getCmd(), msg);
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        TBodyGetHotVideoListReq body = new TBodyGetHotVideoListReq();
        body.index = ((Long)extras[0]).longValue();
        body.count = ((Integer)extras[1]).intValue();
        return body;
    }

    public Class getResponseClass()
    {
        return TBodyGetHotVideoListRsp.class;
    }
}
