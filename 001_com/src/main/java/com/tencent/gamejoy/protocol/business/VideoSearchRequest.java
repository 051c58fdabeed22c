/*
 * Searches videos as command 4202, with the same shape as the user search. keyword and context
 * come from params[0] and params[1], and they stay empty if params[0] is null. Login is not
 * needed. Success posts 10308 with the sequence number, timestamp and body. Failure posts 10309.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCommVideoSearchReq;
import TelreZo.TBodyCommVideoSearchRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class VideoSearchRequest extends QQGameProtocolRequest {
	String keyword = "";
    String context = "";

    public VideoSearchRequest(Handler sendHandler, Object... params) {
        super(4202, sendHandler, params);
        setNeedLoginStatus(false);
        setNeedDeviceInfo(true);
        if (params[0] != null) {
            keyword = (String) params[0];
            context = (String) params[1];
        }
    }

	@Override
    protected JceStruct packageJceStruct(Object... param) {
        TBodyCommVideoSearchReq req = new TBodyCommVideoSearchReq();
		req.keyword = keyword;
		req.context = context;
		return req;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(10308, getSeqNo(), response.getTimestamp(),
                response.getBusiResponse());
	}

	@Override
    public void onRequestFailed(int errorCode, String s) {
        // Any server text is replaced by a fixed message followed by the error code.
        s = "搜索视频错误!" + errorCode;
        sendMessage(10309, getSeqNo(), errorCode, s);
	}

	@Override
    public Class getResponseClass() {
        return TBodyCommVideoSearchRsp.class;
	}

}
