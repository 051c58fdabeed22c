/*
 * Requests the games linked to a gang by sending only its id in a
 * TBodyGetGroupAssociatedGameListReq. The Handler gets the result code and an array whose first
 * item is the request struct. The second item is the TBodyGetGroupAssociatedGameListRsp on success
 * or the result message on failure.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupAssociatedGameListReq;
import BelbeRa.TBodyGetGroupAssociatedGameListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 获取联系的游戏
 * 
 */
public class GetGetGroupAssociatedGameLisRequest extends QmiPluginHttpProtocolRequest {

	public GetGetGroupAssociatedGameLisRequest(Handler uiHandler, int callBackReqId,
			long gangId) {
		super(240, uiHandler,
				callBackReqId, gangId);

	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {
		TBodyGetGroupAssociatedGameListReq req = new TBodyGetGroupAssociatedGameListReq();
		// The gang id is the only argument, boxed from long to Long.
		req.groupId = (Long) args[0];
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyGetGroupAssociatedGameListRsp.class;
	}
	
	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		Object[] param = {getReqJceStruct(), response.getBusiResponse()};
		sendMessage(getMessageWhat(), response.getResultCode(),
				0, param);	
	}
	
	@Override
	public void onRequestFailed(ProtocolResponse response) {
		Object[] param = {getReqJceStruct(), response.getResultMsg()};
		sendMessage(getMessageWhat(), response.getResultCode(),
				0, param);
	}
}
