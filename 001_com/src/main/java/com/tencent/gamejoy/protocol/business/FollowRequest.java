/*
 * Sends a follow request that names a target user and an operation code. No response class is
 * named, and the callbacks send no messages.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyFollowReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class FollowRequest extends QQGameProtocolRequest {
	public long targetUin;
	public int operate;
	
	public FollowRequest(Handler handler, long targetUin, int operate)
	{
		// The target and the operation also go in as arguments, so packageJceStruct receives them
		// as a Long and an Integer in that order.
		super(360, handler, targetUin,operate);
		this.targetUin = targetUin;
		this.operate = operate;
		
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {

	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		
	}

	@Override
	protected JceStruct packageJceStruct(Object... vArgs) {
		TBodyFollowReq req = new TBodyFollowReq();
		req.daVUin = (Long) vArgs[0];
		req.operate = (Integer) vArgs[1];
		return req;
	}

	@Override
	public Class getResponseClass() {
		return null;
	}
}
