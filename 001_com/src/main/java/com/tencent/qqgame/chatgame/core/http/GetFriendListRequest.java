/*
 * Fetches the user's friend list for a given range value. The constructor stores the range and
 * hands its timestamp argument to setTimestamp, and buildRequestStruct copies the range into
 * TBodyGetSelfDefFriendListReq. Success forwards the whole response with the response timestamp.
 * Failure reports -1, timestamp 0 and a null payload.
 */
package com.tencent.qqgame.chatgame.core.http;

import IxneTia.TBodyGetSelfDefFriendListReq;
import IxneTia.TBodyGetSelfDefFriendListResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public class GetFriendListRequest extends QmiPluginHttpProtocolRequest {
    /**
     * The field is public, so it can be changed after construction. The request uses whatever
     * value it holds when buildRequestStruct runs.
     */
    public short friendListRange = (short) 0;

    public GetFriendListRequest(Handler handler, int i, short s, int i2) {
        super(315, handler, i);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
        setTimestamp(i2);
        this.friendListRange = s;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetSelfDefFriendListResp.class;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        TBodyGetSelfDefFriendListReq tBodyGetSelfDefFriendListReq = new TBodyGetSelfDefFriendListReq();
        tBodyGetSelfDefFriendListReq.getFriendListRange = this.friendListRange;
        return tBodyGetSelfDefFriendListReq;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        LogUtil.d("ProtocolResponse", "_CMDID_GETSELFDEFFRIENDLIST:11" + protocolResponse.getResultCode() + " " + protocolResponse.getResultMsg());
        // The first integer is fixed at 0 rather than taken from the server's result code.
        sendMessage(getMessageWhat(), 0, protocolResponse.getTimestamp(), protocolResponse.getBusiResponse());
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        LogUtil.d("ProtocolResponse", "_CMDID_GETSELFDEFFRIENDLIST:22" + protocolResponse.getResultCode() + " " + protocolResponse.getResultMsg());
        sendMessage(getMessageWhat(), -1, 0, null);
    }
}
