/*
 * Searches games by keyword, with a context string sent alongside it. Success sends message 10302
 * with the timestamp and the body. Failure sends message 10303 with the error code and a message
 * that ends with that code.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCommGameSearchReq;
import TelreZo.TBodyCommGameSearchRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GameSearchRequest extends QQGameProtocolRequest {
	String keyword = "";
	String context = "";

	public GameSearchRequest(Handler handler, Object... vArgs) {
		super(4201, handler, vArgs);
		this.setNeedLoginStatus(false);
		this.setNeedDeviceInfo(true);
		// Both fields stay empty strings when the first argument is null. When it is not, a second
		// argument must be present.
		if(vArgs[0] != null)
		{
			this.keyword = (String) vArgs[0];
			this.context = (String) vArgs[1];
		}
	}

	@Override
	protected JceStruct packageJceStruct(Object... vArgs) {
		TBodyCommGameSearchReq req = new TBodyCommGameSearchReq();
		req.keyword = keyword;
		req.context = context;
		return req;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		sendMessage(10302, getSeqNo(), response.getTimestamp(),
				response.getBusiResponse());
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		String msg = "搜索游戏错误!" + errorCode;
		sendMessage(10303, getSeqNo(), errorCode, msg);
	}

	@Override
	public Class getResponseClass() {
		return TBodyCommGameSearchRsp.class;
	}

}
