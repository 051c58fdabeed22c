/*
 * Searches posts by a keyword and context string taken from the constructor params. On success it
 * posts the timestamp and decoded body as message 10311's counterpart, 10310. On failure it posts
 * 10311 with a fixed text that has the reason appended.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCommPostSearchReq;
import TelreZo.TBodyCommPostSearchRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class PostSearchRequest extends QQGameProtocolRequest {
    /**
     * Both default to an empty string and stay empty when params[0] is null.
     */
    String keyword = "";
    String context = "";

    public PostSearchRequest(Handler handler, Object... params) {
        super(0x106d, handler, params);
        setNeedLoginStatus(false);
        setNeedDeviceInfo(true);
        // params[1] is read only when params[0] is non-null, so a keyword call needs both entries;
        // an empty params array throws here.
        if (params[0] != null) {
            keyword = (String) params[0];
            context = (String) params[1];
        }
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyCommPostSearchReq req = new TBodyCommPostSearchReq();
        req.keyword = keyword;
        req.context = context;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(10310, getSeqNo(), response.getTimestamp(), response.getBusiResponse());
    }

    @Override
    public void onRequestFailure(int reason, String errorMsg) {
        // Example: reason 5 gives the fixed prefix followed by 5.
        String msg = "搜索帖子错误!" + reason;
        // Here the sequence number comes before the reason in the message arguments.
        sendMessage(10311, getSeqNo(), reason, msg);
    }

    @Override
    public Class getResponseClass() {
        return TBodyCommPostSearchRsp.class;
    }
}
