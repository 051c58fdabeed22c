/*
 * Fetches simple user info for a batch of uids. The constructor copies the given list into its own
 * uids field, and buildRequestStruct sends that copy, so later changes to the caller's list do not
 * alter the request body. Both callbacks forward the result code, the response timestamp and the
 * business response unchanged.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TBodyGetSimpleUserInfoBatchReq;
import TelreZo.TBodyGetSimpleUserInfoBatchRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

import java.util.ArrayList;

public class GetBatchSimpleUserInfoRequest extends QmiPluginHttpProtocolRequest {
    private ArrayList uids;

    public GetBatchSimpleUserInfoRequest(Handler handler, int i, ArrayList arrayList) {
        super(364, handler, i, arrayList);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
        this.uids = new ArrayList();
        this.uids.addAll(arrayList);
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetSimpleUserInfoBatchRsp.class;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        TBodyGetSimpleUserInfoBatchReq tBodyGetSimpleUserInfoBatchReq = new TBodyGetSimpleUserInfoBatchReq();
        tBodyGetSimpleUserInfoBatchReq.vUid = this.uids;
        return tBodyGetSimpleUserInfoBatchReq;
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        // Failure sends the same shape of message as success, so only the result code and the
        // payload's content tell them apart.
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), protocolResponse.getTimestamp(), protocolResponse.getBusiResponse());
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), protocolResponse.getTimestamp(), protocolResponse.getBusiResponse());
    }
}
