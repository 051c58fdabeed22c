/*
 * Asks for a friend's info with command 303 and hands both outcomes to the UserInfoManager
 * singleton, passing the request's sequence number and handler along. Either constructor puts the
 * friend uin first among the arguments, and that is the only argument packageJceStruct reads.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetFriendInfoReq;
import TelreZo.TBodyGetFriendInfoResp;
import TelreZo.TBodyGetUserInfoV2Req;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.profile.UserInfoManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetFriendInfoRequest extends QQGameProtocolRequest
{
    public GetFriendInfoRequest(long QQFriendUin, Handler notifyTransferHandler)
    {
        super(303, notifyTransferHandler, new Object[] { Long.valueOf(QQFriendUin) });
    }

    public GetFriendInfoRequest(long friendUin, Handler notifyTransferHandler, TBodyGetUserInfoV2Req req)
    {
        super(303, notifyTransferHandler, new Object[] { Long.valueOf(friendUin), req });
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
        // The cast relies on the busi response being a TBodyGetFriendInfoResp, the class that
        // getResponseClass reports.
        UserInfoManager.getInstance().onFriendInfoResponse(getSeqNo(), (TBodyGetFriendInfoResp)response.getBusiResponse(), getHandler());
    }

    public void onRequestFailed(int err, String errMsg)
    {
        UserInfoManager.getInstance().onFriendInfoError(getSeqNo(), err, errMsg, getHandler());
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        TBodyGetFriendInfoReq req = new TBodyGetFriendInfoReq();
        // extras[0] must be a Long; a null there throws a NullPointerException when it is unboxed.
        req.friendUin = ((Long)extras[0]).longValue();
        return req;
    }

    public Class getResponseClass()
    {
        return TBodyGetFriendInfoResp.class;
    }
}
