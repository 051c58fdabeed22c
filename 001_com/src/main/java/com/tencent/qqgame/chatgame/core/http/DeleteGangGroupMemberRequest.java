/*
 * Removes a list of members from a group. The group id travels as a vararg for buildRequestStruct
 * and is also kept in groupId, which the success message returns next to the request struct.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyDelGroupMemberReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

import java.util.ArrayList;

public class DeleteGangGroupMemberRequest extends QmiPluginHttpProtocolRequest {
    long groupId;

    public DeleteGangGroupMemberRequest(Handler handler, int i, long j, ArrayList arrayList) {
        super(194, handler, i, Long.valueOf(j), arrayList);
        this.groupId = j;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        TBodyDelGroupMemberReq tBodyDelGroupMemberReq = new TBodyDelGroupMemberReq();
        tBodyDelGroupMemberReq.groupId = ((Long) objArr[0]).longValue();
        tBodyDelGroupMemberReq.idList = (ArrayList) objArr[1];
        return tBodyDelGroupMemberReq;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        // On success the second slot is the group id boxed as a Long. On failure it is the result
        // message, so its type depends on the outcome.
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, new Object[]{getReqJceStruct(), this.groupId});
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, new Object[]{getReqJceStruct(), protocolResponse.getResultMsg()});
    }
}
