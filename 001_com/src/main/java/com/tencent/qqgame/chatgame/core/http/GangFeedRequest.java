/*
 * Builds a TBodyGetGroupDynamicReq from the constructor values and posts the outcome to the
 * caller's Handler. On success the message carries the sent request struct and the decoded
 * TBodyGetGroupDynamicRsp. On failure it carries the request struct and the result message.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupDynamicReq;
import BelbeRa.TBodyGetGroupDynamicRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 获取动态信息
 */
public class GangFeedRequest extends QmiPluginHttpProtocolRequest {
	
	public String context = null;

	public GangFeedRequest(Handler uiHandler, int callBackReqId, long groupId,
			int count, String gamePkgName,String context) {
		super(239, uiHandler, callBackReqId, groupId ,count , gamePkgName,context);
		// The public field keeps the context string that was sent, so it can be read back from the
		// request object.
		this.context = context;
	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {
		TBodyGetGroupDynamicReq req = new TBodyGetGroupDynamicReq();
		req.groupId = (Long) args[0];
		req.count = (Integer) args[1];
		// The indexes follow the order handed to super (groupId, count, gamePkgName, context), so
		// context is args[3] and gamePkgName is args[2].
		req.context = (String) args[3];
		req.gamePkgName = (String) args[2];
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyGetGroupDynamicRsp.class;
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
