/*
 * Fetches group-scoped user info for a batch of user ids. The group id and a raw ArrayList vUid
 * are passed to the superclass as extra arguments, and buildRequestStruct casts them back to Long
 * and ArrayList in that order. Whatever the outcome, the Handler receives an array of the request
 * struct and the server body, and the second message argument carries the server result code.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupUserInfoBatchReq;
import BelbeRa.TBodyGetGroupUserInfoBatchResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

import java.util.ArrayList;

public class GetGroupUserInfoBatchRequest extends QmiPluginHttpProtocolRequest {
    public GetGroupUserInfoBatchRequest(Handler handler, int what, long groupId, ArrayList vUid) {
        super(234, handler, what, groupId, vUid);
    }

    @Override
    protected JceStruct buildRequestStruct(Object[] objects) {
        TBodyGetGroupUserInfoBatchReq req = new TBodyGetGroupUserInfoBatchReq();
        req.groupId = (Long) objects[0];
        req.vUid = (ArrayList) objects[1];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetGroupUserInfoBatchResp.class;
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        Object [] retData = {getReqJceStruct(), response.getBusiResponse()};
        sendMessage(getMessageWhat(), response.getResultCode(), 0, retData);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        Object [] retData = {getReqJceStruct(), response.getBusiResponse()};
        sendMessage(getMessageWhat(), response.getResultCode(), 0, retData);
    }
}
