/*
 * Sends a user id and a group id in a TGoldGetDonateInfoReq and hands the outcome to the Handler.
 * On success it sends the request struct with the TGoldGetDonateInfoRsp; on failure it sends the
 * request struct with the result message.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TGoldGetDonateInfoReq;
import TelreZo.TGoldGetDonateInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 获取用户可捐赠的信息以及总捐赠数量
 *
 */
public class GetDonateInfoRequest extends QmiPluginHttpProtocolRequest{
	
	public GetDonateInfoRequest(Handler uiHandler, int callBackReqId, long uid, long gid){
		super(7002, uiHandler, callBackReqId, uid,gid);
		
	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {

		TGoldGetDonateInfoReq req = new TGoldGetDonateInfoReq();
		// args[0] is the uid and args[1] the gid, in the order the constructor passes them to
		// super. Both are Long, so swapping them would silently swap the two ids rather than fail.
		req.uid = (Long) args[0];
		req.groupid = (Long) args[1];

		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TGoldGetDonateInfoRsp.class;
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
