/*
 * Requests one page of a group's contribution list as a TGoldListCommReq, taking the group id, a
 * batch size and a start index. The Handler receives the request struct together with either the
 * TGoldListCommRsp or the result message.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TGoldListCommReq;
import TelreZo.TGoldListCommRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 获取最新礼物
 * 
 */
public class GetContributionChartRequest extends QmiPluginHttpProtocolRequest{
	
	public GetContributionChartRequest(Handler uiHandler, int callBackReqId,
			long groupId, int iBatchNumber, int iStartIndex){
		super(7007, uiHandler, callBackReqId, groupId, iBatchNumber, iStartIndex);
		
	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {

		TGoldListCommReq req = new TGoldListCommReq();
		// The constructor's long and int parameters box to Long and Integer, which these casts
		// expect. A value boxed as another type would throw ClassCastException.
		req.groupid = (Long) args[0];
		req.iBatchNumber = (Integer) args[1];
		req.iStartIndex = (Integer) args[2];

		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TGoldListCommRsp.class;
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
