/*
 * Fetches one page of information items of a given type. packageJceStruct expects an INFOTYPE, a
 * page number and a page size, in that order, and sends the numeric value of the type. Success
 * sends 6004 with the total pages, the total records and the item list. Failure sends 6005 with
 * the code, the sequence number and the text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.INFOTYPE;
import TelreZo.TBodyGetInfoPageListReq;
import TelreZo.TBodyGetInfoPageListRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class InfomationRequest extends QQGameProtocolRequest {

    protected InfomationRequest() {
        // The protected constructor passes command 0 and no handler. The (Object[]) cast makes
        // null the whole varargs array rather than a single element.
        super(0, null, (Object[])null);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyGetInfoPageListRsp rsp = (TBodyGetInfoPageListRsp) response.getBusiResponse();
        sendMessage(6004,
                rsp.iTotalPages, rsp.iTotalRecords, rsp.vInfoList);
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
        sendMessage(6005,
                errCode, getSeqNo(), errMsg );
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetInfoPageListRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        TBodyGetInfoPageListReq req = new TBodyGetInfoPageListReq();
        // Example: extraData of (type, 2, 20) asks for page 2 with 20 items per page. A null
        // Integer at index 1 or 2 throws when it is unboxed.
        req.iInfoType = ((INFOTYPE)extraData[0]).getValue();
        req.iPageNo = (Integer) extraData[1];
        req.iPageSize = (Integer) extraData[2];
        return req;
    }

}
