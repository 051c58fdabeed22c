/*
 * Fetches a page of a group's weekly contribution chart using the same TGoldListCommReq and
 * TGoldListCommRsp shapes as the other chart requests; only the leading constant given to super
 * differs. The Handler gets the request struct with the response on success or with the result
 * message on failure.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TGoldListCommReq;
import TelreZo.TGoldListCommRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 获取一周内礼物
 * 
 */
public class GetWeekContributeChartRequest extends QmiPluginHttpProtocolRequest{

	public GetWeekContributeChartRequest(Handler uiHandler, int callBackReqId,
			long groupId, int iBatchNumber, int iStartIndex) {
		super(7006, uiHandler, callBackReqId,
				groupId, iBatchNumber, iStartIndex);
	}
	
	@Override
	protected JceStruct buildRequestStruct(Object... args) {

		TGoldListCommReq req = new TGoldListCommReq();
		// args[1] is the batch size and args[2] the start index, in the order they were passed to
		// super.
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
