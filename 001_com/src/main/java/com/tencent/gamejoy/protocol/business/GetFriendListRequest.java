/*
 * Requests the user's self-defined friend list with command 315, sending the range given to the
 * constructor. No arguments go to the superclass, so packageJceStruct builds the body from the
 * stored field rather than its extras. Both callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetSelfDefFriendListReq;
import TelreZo.TBodyGetSelfDefFriendListResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetFriendListRequest extends QQGameProtocolRequest
{
    /**
     * Defaults to 0, but the only constructor overwrites it with its range argument.
     */
    public short friendListRange = 0;

    public GetFriendListRequest(Handler notifyTransferHandler, short range)
    {
        super(315, notifyTransferHandler);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
        this.friendListRange = range;
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
    }

    public void onRequestFailed(int err, String msg)
    {
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        TBodyGetSelfDefFriendListReq req = new TBodyGetSelfDefFriendListReq();
        req.getFriendListRange = this.friendListRange;
        return req;
    }

    public Class getResponseClass()
    {
        return TBodyGetSelfDefFriendListResp.class;
    }
}
