/*
 * Fetches the groups of one user, passing a batch string and a maximum group count. A non-null
 * body is sent with message 1320 and the result code. A missing body goes to the response-based
 * failure path, which sends message 1321 with the result code and the result message.
 */
package com.tencent.gamejoy.protocol.business;

import BelbeRa.TBodyGetMyGroupListReq;
import BelbeRa.TBodyGetMyGroupListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetCircleListRequest extends QQGameProtocolRequest {
	public GetCircleListRequest(Handler handler, long uid, String batch, int maxGroupNum) {
		super(196, handler, uid, batch, maxGroupNum);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	@Override
	protected JceStruct packageJceStruct(Object... vArgs) {
		TBodyGetMyGroupListReq req = new TBodyGetMyGroupListReq();
		req.uid = (Long) vArgs[0];
		req.batch = (String) vArgs[1];
		req.maxGroupNum = (Integer) vArgs[2];
		return req;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		JceStruct rsp = response.getBusiResponse();
		if (null != rsp) {
			sendMessage(1320, response.getResultCode(), 0, rsp);
		} else {
			// A success without a body is treated as a failure, so listeners of 1320 can rely on a
			// non-null body.
			onRequestFailed(response);
		}
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		sendMessage(1321, response.getResultCode(), 0, response.getResultMsg());
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetMyGroupListRsp.class;
	}

}
