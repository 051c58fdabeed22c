/*
 * Fetches one group by id, with a flag copied into isUserOp. Success forwards the business
 * response, whose declared class is TBodyGetGroupRsp, and failure forwards the result message
 * string, each with the result code.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupReq;
import BelbeRa.TBodyGetGroupRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class GetGangGroupRequest extends QmiPluginHttpProtocolRequest {
    public GetGangGroupRequest(Handler handler, int i, long j, boolean z) {
        super(195, handler, i, Long.valueOf(j), Boolean.valueOf(z));
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        TBodyGetGroupReq tBodyGetGroupReq = new TBodyGetGroupReq();
        tBodyGetGroupReq.groupId = ((Long) objArr[0]).longValue();
        // The flag arrives as a boxed Boolean in slot 1, after the group id in slot 0, in the
        // order the constructor passes them.
        tBodyGetGroupReq.isUserOp = ((Boolean) objArr[1]).booleanValue();
        return tBodyGetGroupReq;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetGroupRsp.class;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, protocolResponse.getBusiResponse());
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        // No request struct is attached here, so the failure payload is only the message string
        // and does not say which group id was asked for.
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, protocolResponse.getResultMsg());
    }
}
