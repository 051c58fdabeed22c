/*
 * Loads a batch of hot games with command 163 and caches the first batch. packageJceStruct reads
 * batch from extras[0] and category from extras[1], and it records batch in the field that
 * onRequestSuccess checks. Packing must therefore run before success handling for that check to
 * see the batch that was sent.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyHotGameListReqV2;
import TelreZo.TBodyHotGameListRspV2;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetHotGameListRequest extends QQGameProtocolRequest
{
    public int batch = 0;
    public int gameCategory = -1;

    public GetHotGameListRequest(Handler notifyTransferHandler, Object... addition)
    {
        super(163, notifyTransferHandler, addition);
        setNeedLoginStatus(true);
        setNeedDeviceInfo(false);
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
        // Caches only when params is non-empty and batch is 0. The entry is keyed by command 163,
        // the logged-in uin and the gameCategory field, whose default is -1.
        if (this.params.length > 0)
            if (this.batch == 0)
                MainLogicCtrl.cache.saveStruct(response.getBusiResponse(), 163, MainLogicCtrl.sybLoginManager.getUin(), this.gameCategory);
    }

    public void onRequestFailed(int err, String msg)
    {
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        TBodyHotGameListReqV2 req = new TBodyHotGameListReqV2();
        this.batch = ((Integer)extras[0]).intValue();
        req.batch = this.batch;
        req.gameCategory = ((Integer)extras[1]).intValue();
        return req;
    }

    public Class getResponseClass()
    {
        return TBodyHotGameListRspV2.class;
    }
}
