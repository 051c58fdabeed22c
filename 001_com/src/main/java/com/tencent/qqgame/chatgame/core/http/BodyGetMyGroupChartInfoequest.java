/*
 * Requests chart info for one group, needing login but not device info. Success and failure both
 * send a two-element array: the request struct, then either the business response, declared as
 * TBodyGetMyGroupChartInfoRsp, or the result message string.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetMyGroupChartInfoReq;
import BelbeRa.TBodyGetMyGroupChartInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class BodyGetMyGroupChartInfoequest extends QmiPluginHttpProtocolRequest {

	public BodyGetMyGroupChartInfoequest(Handler handler, int messageWhat,long groupId) {
		
		// groupId is autoboxed to a Long in the superclass arguments.
		super(214, handler, messageWhat,groupId);
		
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
		
	}

	

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		sendMessage(
				getMessageWhat(),
				response.getResultCode(),
				0,
				new Object[]{getReqJceStruct() ,response.getResultMsg()});

		}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		sendMessage(getMessageWhat(),response.getResultCode(), 0,new Object[]{ getReqJceStruct(),response.getBusiResponse()});
	}

	@Override
	protected JceStruct buildRequestStruct(Object... params) {
		TBodyGetMyGroupChartInfoReq req =  new TBodyGetMyGroupChartInfoReq();
		// Expects params[0] to be a Long; another type throws ClassCastException, and a null value
		// throws on unboxing.
		req.groupId = (Long)params[0];
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetMyGroupChartInfoRsp.class;
	}

}
