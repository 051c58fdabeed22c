/*
 * Searches groups by keyword under command 4204. The constructor copies a keyword and a context
 * string from its arguments into fields. packageJceStruct then builds TBodyCommGroupSearchReq from
 * those fields and ignores its own arguments. Success sends 10304 with the sequence number, the
 * timestamp and the raw body, and failure sends 10305.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCommGroupSearchReq;
import TelreZo.TBodyCommGroupSearchRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/*
 * 搜索圈子
 */
public class GroupSearchRequest extends QQGameProtocolRequest {

    String keyword = "";
    String context = "";

    public GroupSearchRequest(Handler msgReceiver, Object... extraData) {
        super(4204, msgReceiver, extraData);
        super.setNeedLoginStatus(false);
        super.setNeedDeviceInfo(true);
        // When extraData[0] is null, both fields stay empty strings. When it is set, extraData[1]
        // is read too, so the caller must pass at least two elements.
        if (extraData[0] != null) {
            keyword = (String) extraData[0];
            context = (String) extraData[1];
        }
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        TBodyCommGroupSearchReq req = new TBodyCommGroupSearchReq();
        req.keyword = keyword;
        req.context = context;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(10304, getSeqNo(), response.getTimestamp(), response.getBusiResponse());
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
        // Example: errCode -3 gives the text 搜索圈子错误!-3, which is sent with the sequence number and
        // the code.
        String errStr = "搜索圈子错误!" + errCode;
        sendMessage(10305, getSeqNo(), errCode, errStr);
    }

    @Override
    public Class getResponseClass() {
        return TBodyCommGroupSearchRsp.class;
    }

}
