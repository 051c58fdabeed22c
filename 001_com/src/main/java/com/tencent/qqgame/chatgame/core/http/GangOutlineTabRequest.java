/*
 * Asks for a gang's outline tabs by sending the gang id with a list of red-dot entries in a
 * TBodyGetGroupOutlineInfoReq. The Handler then gets the result code and an array of the request
 * struct plus either the TBodyGetGroupOutlineInfoRsp on success or the result message on failure.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupOutlineInfoReq;
import BelbeRa.TBodyGetGroupOutlineInfoRsp;
import BelbeRa.TGroupOutlineRedDotInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

import java.util.ArrayList;

/**
 * 获取广场的标签
 * 
 */
public class GangOutlineTabRequest extends QmiPluginHttpProtocolRequest {

	public GangOutlineTabRequest(Handler uiHandler, int callBackReqId,
			long gangId, ArrayList<TGroupOutlineRedDotInfo> redDotInfo) {
		super(238, uiHandler,
				callBackReqId, gangId, redDotInfo);

	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {
		TBodyGetGroupOutlineInfoReq req = new TBodyGetGroupOutlineInfoReq();
		req.groupId = (Long) args[0];
		// The list reference from args[1] is assigned without any check of its element type, and a
		// null list is set as null.
		req.redDotInfo = (ArrayList<TGroupOutlineRedDotInfo>) args[1];
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyGetGroupOutlineInfoRsp.class;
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
