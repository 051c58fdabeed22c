/*
 * Request for command 320 that asks for friends in one group. The constructor stores the group id,
 * and packageJceStruct copies it into a TBodyGetQQFriendByGroupReq. Both result callbacks are
 * empty, so nothing is posted to the handler.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetQQFriendByGroupReq;
import TelreZo.TBodyGetQQFriendByGroupResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetQQFriendByGroupRequest extends QQGameProtocolRequest
{
	/**
	 * Stays 0 if never set. It is read only when the body is packed, so a change made before
	 * packing is what gets sent.
	 */
	public int groupId = 0;

	public GetQQFriendByGroupRequest(Handler paramHandler, int paramInt) {
		// No argument array is passed here, so the body depends only on the field.
		super(320, paramHandler);
		this.groupId = paramInt;
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		TBodyGetQQFriendByGroupReq localTBodyGetQQFriendByGroupReq = new TBodyGetQQFriendByGroupReq();
		localTBodyGetQQFriendByGroupReq.groupId= this.groupId;
		return localTBodyGetQQFriendByGroupReq;
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
	}
	public void onRequestFailed(int paramInt, String paramString)
	{
	}

	public Class getResponseClass()
	{
		return TBodyGetQQFriendByGroupResp.class;
	}
}
