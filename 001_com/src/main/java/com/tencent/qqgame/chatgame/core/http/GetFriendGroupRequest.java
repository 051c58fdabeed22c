/*
 * Fetches the user's friend groups with an empty body: the constructor passes an empty vararg
 * array and buildRequestStruct returns null. Success forwards the response's friendGroups field
 * with the result code and the response timestamp.
 */
package com.tencent.qqgame.chatgame.core.http;

import IxneTia.TBodyGetQQFriendGroupResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public class GetFriendGroupRequest extends QmiPluginHttpProtocolRequest {
    /**
     * The int comes before the handler here, which is the reverse of the order most sibling
     * request classes use.
     */
    public GetFriendGroupRequest(int i, Handler handler) {
        super(319, handler, i, new Object[0]);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetQQFriendGroupResp.class;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        return null;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), protocolResponse.getTimestamp(), ((TBodyGetQQFriendGroupResp) protocolResponse.getBusiResponse()).friendGroups);
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        LogUtil.d("ProtocolResponse", "_CMDID_GETQQFRIENDGROUP:" + protocolResponse.getResultCode() + " " + protocolResponse.getResultMsg());
        // Failure forwards the raw business response, not friendGroups, so the payload type
        // differs from the success case.
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), protocolResponse.getTimestamp(), protocolResponse.getBusiResponse());
    }
}
