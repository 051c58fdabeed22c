/*
 * Fetches one friend's info by uin. Success reports code 0 and the response's friendInfo field,
 * whatever result code the server gave. Failure logs the code and message, then reports -1 with a
 * null payload.
 */
package com.tencent.qqgame.chatgame.core.http;

import IxneTia.TBodyGetFriendInfoReq;
import IxneTia.TBodyGetFriendInfoResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public class GetFriendInfoRequest extends QmiPluginHttpProtocolRequest {
    /**
     * The parameters are uin, int and handler, with the handler last. No setNeedDeviceInfo or
     * setNeedLoginStatus call is made, so the base class settings apply.
     */
    public GetFriendInfoRequest(long j, int i, Handler handler) {
        super(303, handler, i, Long.valueOf(j));
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetFriendInfoResp.class;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        TBodyGetFriendInfoReq tBodyGetFriendInfoReq = new TBodyGetFriendInfoReq();
        tBodyGetFriendInfoReq.friendUin = ((Long) objArr[0]).longValue();
        return tBodyGetFriendInfoReq;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        sendMessage(getMessageWhat(), 0, 0, ((TBodyGetFriendInfoResp) protocolResponse.getBusiResponse()).friendInfo);
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        LogUtil.d("ProtocolResponse", "_CMDID_GETFRIENDINFO_V2:" + protocolResponse.getResultCode() + " " + protocolResponse.getResultMsg());
        sendMessage(getMessageWhat(), -1, 0, null);
    }
}
