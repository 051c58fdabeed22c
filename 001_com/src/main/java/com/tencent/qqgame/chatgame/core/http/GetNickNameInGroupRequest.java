/*
 * Requests group user nickname data for one group id, which the superclass receives as its only
 * extra argument and buildRequestStruct reads back as objects[0]. The payload type depends on the
 * outcome: failure sends just the result message string, and success sends an array of the request
 * struct and the server body. Both carry the server result code as the second message argument.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetNoteGroupUserNickNameReq;
import BelbeRa.TBodyGetNoteGroupUserNickNameRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class GetNickNameInGroupRequest extends QmiPluginHttpProtocolRequest{

    public GetNickNameInGroupRequest(Handler handler, int what, long groupId) {
        super(229, handler, what,groupId);
    }

    @Override
    protected JceStruct buildRequestStruct(Object[] objects) {
        TBodyGetNoteGroupUserNickNameReq req = new TBodyGetNoteGroupUserNickNameReq();
        req.groupId = (Long)objects[0];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetNoteGroupUserNickNameRsp.class;
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        sendMessage(getMessageWhat(), response.getResultCode(), 0, response.getResultMsg());
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        Object [] retData = {getReqJceStruct(), response.getBusiResponse()};
        sendMessage(getMessageWhat(), response.getResultCode(), 0, retData);
    }

}
