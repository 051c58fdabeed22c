/*
 * Fetches the user's group list for a uid and a batch string, which are forwarded as varargs and
 * copied into TBodyGetMyGroupListReq. Both callbacks send the request struct first, followed by
 * the business response on success or the result message on failure.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetMyGroupListReq;
import BelbeRa.TBodyGetMyGroupListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class GetGangGroupListRequest extends QmiPluginHttpProtocolRequest {
    public GetGangGroupListRequest(Handler handler, int i, long j, String str) {
        super(196, handler, i, Long.valueOf(j), str);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        TBodyGetMyGroupListReq tBodyGetMyGroupListReq = new TBodyGetMyGroupListReq();
        tBodyGetMyGroupListReq.uid = ((Long) objArr[0]).longValue();
        // Slot 1 holds the batch string from the constructor. Because the request struct is
        // returned with the answer, the receiver can see which uid and batch the answer belongs
        // to.
        tBodyGetMyGroupListReq.batch = (String) objArr[1];
        return tBodyGetMyGroupListReq;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetMyGroupListRsp.class;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, new Object[]{getReqJceStruct(), protocolResponse.getBusiResponse()});
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, new Object[]{getReqJceStruct(), protocolResponse.getResultMsg()});
    }
}
