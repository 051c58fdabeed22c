/*
 * Shares a group with a description and hands the server's answer to the caller's handler. The
 * group id and description are passed as args in that order and read back by position in
 * buildRequestStruct.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyShareGroupReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 分享圈子的请求类
 */
public class ShareGangGroupRequest extends QmiPluginHttpProtocolRequest {

	public ShareGangGroupRequest(Handler handler,int messageWhat,long groupId, String desc) {
		super(201, handler, messageWhat,groupId,desc);

		setNeedDeviceInfo(true);
		setNeedLoginStatus(true);
	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {
		TBodyShareGroupReq req = new TBodyShareGroupReq();
		// The cast needs a boxed Long, which the constructor's long groupId provides through
		// autoboxing.
		req.groupId = (Long) args[0];
		req.desc = (String) args[1];
		
		return req;
	}


	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		sendMessage(getMessageWhat(), response.getResultCode(), 0, response.getBusiResponse());
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		// Unlike the success path, a failure carries the server's result message instead of a
		// response object.
		sendMessage(getMessageWhat(), response.getResultCode(), 0, response.getResultMsg());
	}

	@Override
	public Class getResponseClass() {
		return null;
	}
	
}
