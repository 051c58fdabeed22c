/*
 * Fetches chatter info for one id. The id is wrapped in a one-element list for
 * TBodyQmiGetChatterInfoReq, and on success only the first returned chatterInfos entry is
 * forwarded to the handler.
 */
package com.tencent.qqgame.chatgame.core.http;

import IxneTia.TBodyQmiGetChatterInfoReq;
import IxneTia.TBodyQmiGetChatterInfoResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

import java.util.ArrayList;

public class GetChatterInfoRequest extends QmiPluginHttpProtocolRequest {
    public GetChatterInfoRequest(Handler handler, int i, long j) {
        super(1003, handler, i, Long.valueOf(j));
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return TBodyQmiGetChatterInfoResp.class;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        ArrayList arrayList = new ArrayList();
        arrayList.add((Long) objArr[0]);
        return new TBodyQmiGetChatterInfoReq(arrayList);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        ArrayList arrayList = ((TBodyQmiGetChatterInfoResp) protocolResponse.getBusiResponse()).chatterInfos;
        // When the returned list is empty, no message is sent, so the handler hears nothing for
        // this request. Entries after the first are ignored.
        if (arrayList.size() > 0) {
            sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, arrayList.get(0));
        }
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        LogUtil.d("ProtocolResponse", "_CMDID_QMI_GETCHATTERINFO:" + protocolResponse.getResultCode() + " " + protocolResponse.getResultMsg());
        // Failure reports -1 with a null payload, so the server's own code and message reach only
        // the log line above.
        sendMessage(getMessageWhat(), -1, 0, null);
    }
}
