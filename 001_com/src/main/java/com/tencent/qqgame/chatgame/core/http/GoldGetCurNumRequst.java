/*
 * Asks for an account's current count by account id and account type in a TGoldGetCurNumReq. It
 * posts the request struct with the TGoldGetCurNumRsp on success, or with the result message on
 * failure.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TGoldGetCurNumReq;
import TelreZo.TGoldGetCurNumRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 获取用户余额
 * 
 */
public class GoldGetCurNumRequst extends QmiPluginHttpProtocolRequest{
	
	public GoldGetCurNumRequst(Handler uiHandler, int callBackReqId, long accountId, int accountType){
		super(7001, uiHandler, callBackReqId, accountId,accountType);
		this.setNeedLoginStatus(true);
	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {

		TGoldGetCurNumReq req = new TGoldGetCurNumReq();
		// accountId arrives boxed as Long and accountType as Integer, matching these casts; the
		// constructor's parameter types keep that true.
		req.accountId = (Long) args[0];
		req.accountType = (Integer) args[1];

		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TGoldGetCurNumRsp.class;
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
