/*
 * Fetches pending and already processed friend confirmations. No request body is built, and the
 * constructor's varargs go straight to the base class. On success the two lists in
 * TBodyGetFriendConfirmResp are merged into one list. On failure the business response is
 * forwarded as is.
 */
package com.tencent.qqgame.chatgame.core.http;

import IxneTia.TBodyGetFriendConfirmResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GetFriendConfirmRequest extends QmiPluginHttpProtocolRequest {
    public GetFriendConfirmRequest(Handler handler, int i, Object... objArr) {
        super(318, handler, i, objArr);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetFriendConfirmResp.class;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        return null;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        TBodyGetFriendConfirmResp tBodyGetFriendConfirmResp = (TBodyGetFriendConfirmResp) protocolResponse.getBusiResponse();
        // Entries from confirmInfos come first, followed by haveProcessInfos. For example, 2
        // pending and 3 processed entries give a list of 5, with the pending ones at indexes 0 and
        // 1.
        List arrayList = new ArrayList();
        // A null response or a null sublist is skipped, so the success path always sends a list,
        // which may be empty.
        if (tBodyGetFriendConfirmResp != null) {
            if (tBodyGetFriendConfirmResp.confirmInfos != null) {
                arrayList.addAll(tBodyGetFriendConfirmResp.confirmInfos);
            }
            if (tBodyGetFriendConfirmResp.haveProcessInfos != null) {
                arrayList.addAll(tBodyGetFriendConfirmResp.haveProcessInfos);
            }
        }
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, arrayList);
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        LogUtil.d("ProtocolResponse", "_CMDID_GETFRIENDCONFIRM:" + protocolResponse.getResultCode() + " " + protocolResponse.getResultMsg());
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, protocolResponse.getBusiResponse());
    }
}
