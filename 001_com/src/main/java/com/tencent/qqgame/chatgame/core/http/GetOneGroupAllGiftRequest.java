/*
 * Fetches, under command 614, all gifts tied to one group, paged by start index and batch size.
 * The five constructor values go into the base class args array and are read back by position in
 * buildRequestStruct. Both outcomes post to the caller's Handler the request struct plus either
 * the server message or the response body, along with the result code.
 */
package com.tencent.qqgame.chatgame.core.http;

import DaltaBex.TGetOneGroupAllGiftReq;
import DaltaBex.TGetOneGroupAllGiftRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 命令号 614
 获取与指定分组相关联的所有礼物
 */
public class GetOneGroupAllGiftRequest extends QmiPluginHttpProtocolRequest{

    public GetOneGroupAllGiftRequest(Handler handler, int msgWhat, int iStartIndex, int iBatchNumber, String sGroupId, int iGroupType, int iChannel) {
        super(614, handler, msgWhat, iStartIndex, iBatchNumber, sGroupId, iGroupType, iChannel);
    }

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TGetOneGroupAllGiftReq req = new TGetOneGroupAllGiftReq();
        // Indexes follow the super call order: 0 start index, 1 batch size, 2 group id, 3 group
        // type, 4 channel. The ints arrive boxed as Integer.
        req.iStartIndex = (Integer)args[0];
        req.iBatchNumber = (Integer)args[1];
        req.sGroupId = (String)args[2];
        req.iGroupType = (Integer)args[3];
        req.iChannel = (Integer)args[4];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TGetOneGroupAllGiftRsp.class;
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        // ret[0] is a freshly built request struct, so the receiver knows which page and group
        // failed. ret[1] is the server's message text.
        Object[] ret = new Object[2];
        ret[0] = getReqJceStruct();
        ret[1] = response.getResultMsg();
        sendMessage(getMessageWhat(), response.getResultCode(), 0, ret);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        Object[] ret = new Object[2];
        ret[0] = getReqJceStruct();
        ret[1] = response.getBusiResponse();
        sendMessage(getMessageWhat(), response.getResultCode(), 0, ret);
    }
}
