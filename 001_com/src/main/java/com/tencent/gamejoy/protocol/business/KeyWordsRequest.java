/*
 * Asks for keyword suggestions under command 4200. The constructor copies the keyword into a
 * field, and packageJceStruct puts it into TBodyCommGameSearchSuggestReq. Success sends 10300 with
 * the suggestion list, and failure sends 10301 with the code, the sequence number and the text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCommGameSearchSuggestReq;
import TelreZo.TBodyCommGameSearchSuggestRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 关键字联想请求
 * 
 */
public class KeyWordsRequest extends QQGameProtocolRequest {

    String keyword = "";

    public KeyWordsRequest(Handler msgReceiver, Object... extraData) {
        super(4200, msgReceiver, extraData);
        super.setNeedLoginStatus(false);
        super.setNeedDeviceInfo(true);
        // A null first argument keeps the empty keyword. The array must still hold at least one
        // element, or indexing it throws.
        if (extraData[0] != null) {
            keyword = (String) extraData[0];
        }
        
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        TBodyCommGameSearchSuggestReq req = new TBodyCommGameSearchSuggestReq();
        req.keyword = keyword;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyCommGameSearchSuggestRsp rsp = (TBodyCommGameSearchSuggestRsp) response.getBusiResponse();
        // A null body sends no message at all, neither a success nor a failure.
        if (rsp != null) {
            sendMessage(10300, 0, rsp.itemList);
        }
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
        sendMessage(10301, errCode,  getSeqNo(),errMsg);
    }

    @Override
    public Class getResponseClass() {
        return TBodyCommGameSearchSuggestRsp.class;
    }
}
