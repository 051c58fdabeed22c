/*
 * Searches users by keyword as command 4203 and does not require login. The keyword and paging
 * context come from params[0] and params[1]. If params[0] is null, both stay empty strings.
 * Success posts 10306 with the sequence number, response timestamp and body. Failure posts 10307.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCommUserSearchReq;
import TelreZo.TBodyCommUserSearchRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class UserSearchRequest extends QQGameProtocolRequest {
    String keyword = "";
    String context = "";


    public UserSearchRequest(Handler sendHandler, Object... params) {
        super(4203, sendHandler, params);
        setNeedLoginStatus(false);
        setNeedDeviceInfo(true);
        // Whenever params[0] is non-null, params[1] must exist, or indexing throws.
        if (params[0] != null) {
            keyword = (String) params[0];
            context = (String) params[1];
        }
    }

    @Override
    protected JceStruct packageJceStruct(Object... param) {
        TBodyCommUserSearchReq req = new TBodyCommUserSearchReq();
        req.keyword = keyword;
        req.context = context;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(10306, getSeqNo(), response.getTimestamp(),
                response.getBusiResponse());
    }

    @Override
    public void onRequestFailed(int errorCode, String s) {
        // The incoming text is discarded and replaced with a fixed message: for example, error
        // code 5 gives 搜索用户错误!5.
        s = "搜索用户错误!" + errorCode;
        sendMessage(10307, getSeqNo(), errorCode, s);
    }


    @Override
    public Class getResponseClass() {
        return TBodyCommUserSearchRsp.class;
    }


}
