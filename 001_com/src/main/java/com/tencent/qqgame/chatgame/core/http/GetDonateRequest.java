/*
 * Submits a donation of a given amount from a user to a group as a TGoldDonateReq. No response
 * class is declared, so success and failure both report the result code with the request struct
 * and the result message.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TGoldDonateReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 请求捐赠
 * 
 */
public class GetDonateRequest extends QmiPluginHttpProtocolRequest{
	
	public GetDonateRequest(Handler uiHandler, int callBackReqId, long uid, long gid,int amount){
		super(7003, uiHandler, callBackReqId, uid,gid,amount);
		
	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {

		TGoldDonateReq req = new TGoldDonateReq();
		// The amount is args[2], coming after uid and gid, and is an int boxed to Integer.
		req.iDonateAmount = (Integer) args[2];
		req.uid = (Long) args[0];
		req.groupid = (Long) args[1];

		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return null;
	}
	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		Object[] param = {getReqJceStruct(), response.getResultMsg()};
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
