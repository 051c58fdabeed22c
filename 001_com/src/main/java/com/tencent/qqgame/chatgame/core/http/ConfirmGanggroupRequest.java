/*
 * Shared base for the two group confirmation requests. The constructor passes groupId, groupInfoId
 * and opType to the base class as boxed varargs in that order, and the subclasses'
 * buildRequestStruct reads them back by index. The same values are also kept as public fields.
 * Both callbacks send a two-element array whose first slot is the request struct.
 */
package com.tencent.qqgame.chatgame.core.http;

import android.os.Handler;

import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public abstract class ConfirmGanggroupRequest extends QmiPluginHttpProtocolRequest {
    public long groupId = 0;
    public long groupInfoId = 0;
    public int opType = 0;

    public ConfirmGanggroupRequest(int i, Handler handler, int i2, long j, long j2, int i3) {
        super(i, handler, i2, Long.valueOf(j), Long.valueOf(j2), Integer.valueOf(i3));
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
        this.groupId = j;
        this.groupInfoId = j2;
        this.opType = i3;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        LogUtil.d("ProtocolResponse", "CMDID_CONFIRMFRIEND:" + protocolResponse.getResultCode() + " " + protocolResponse.getResultMsg());
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, new Object[]{getReqJceStruct(), protocolResponse.getBusiResponse()});
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        // The second slot's type depends on which callback ran: it holds the business response on
        // success and the result message string here.
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, new Object[]{getReqJceStruct(), protocolResponse.getResultMsg()});
    }
}
