/*
 * Pages through a user's follow list with command 361. The target uin, page size and current page
 * go to the superclass as Long, Integer, Integer, and packageJceStruct casts extras back in
 * exactly that order. Both callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetUserFollowListReq;
import TelreZo.TBodyGetUserFollowListResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetMyFollowListRequest extends QQGameProtocolRequest
{
    public long targetUin = 0L;
    public int pageSize = 0;
    public int curPage = 0;

    public GetMyFollowListRequest(long targetUin, int pageSize, int curPage, Handler notifyTransferHandler)
    {
        super(361, notifyTransferHandler, new Object[] { Long.valueOf(targetUin), Integer.valueOf(pageSize), Integer.valueOf(curPage) });
        setNeedLoginStatus(true);
        setNeedDeviceInfo(false);
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
    }

    public void onRequestFailed(int err, String msg)
    {
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        TBodyGetUserFollowListReq req = new TBodyGetUserFollowListReq();
        // A null or wrongly typed element here throws on the cast or on unboxing, so callers must
        // pass all three values.
        req.targetUin = ((Long)extras[0]).longValue();
        req.pageSize = ((Integer)extras[1]).intValue();
        req.curPage = ((Integer)extras[2]).intValue();
        return req;
    }

    public Class getResponseClass()
    {
        return TBodyGetUserFollowListResp.class;
    }
}
