/*
 * Requests one page of a group's total contribution chart as a TGoldListCommReq built from the
 * group id, batch size and start index. Success posts the request struct with the
 * TGoldListCommRsp, and failure posts it with the result message.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TGoldListCommReq;
import TelreZo.TGoldListCommRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class GetTotalContributeChartRequest extends QmiPluginHttpProtocolRequest{

	public GetTotalContributeChartRequest(Handler uiHandler,
			int callBackReqId, long groupId, int iBatchNumber,
			int iStartIndex) {
		super(7005, uiHandler, callBackReqId,
				groupId, iBatchNumber, iStartIndex);
	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {

		TGoldListCommReq req = new TGoldListCommReq();
		// The argument order matches the constructor: group id, then batch size, then start index.
		// For example, a batch of 20 starting at index 40 gives args of {groupId, 20, 40}.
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
