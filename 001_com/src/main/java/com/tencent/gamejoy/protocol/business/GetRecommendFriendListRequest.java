/*
 * Request for command 316 for a recommended friend list. Its varargs must start with an Integer
 * service type and may add an Integer index. Only the index reaches the body, through
 * TBodyRecommendFriendListReq. Both result callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyRecommendFriendListReq;
import TelreZo.TBodyRecommendFriendListResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetRecommendFriendListRequest extends QQGameProtocolRequest
{
	/**
	 * Page index sent in the body. It stays 0 when the second argument is missing or unusable.
	 */
	private int index = 0;

	public GetRecommendFriendListRequest(Handler paramHandler, Object... paramArrayOfObject)
	{
		super(316, paramHandler, paramArrayOfObject);

		// An empty argument list throws ArrayIndexOutOfBoundsException here, and a non-Integer
		// first argument throws ClassCastException.
		setSvcType(((Integer)paramArrayOfObject[0]).intValue());
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
		// the index argument is optional
		try {
			// Any exception, such as a missing second argument or one that is not an Integer, is
			// swallowed and leaves the index at 0.
			this.index = ((Integer)paramArrayOfObject[1]).intValue(); } catch (Exception localException) {
		}
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		TBodyRecommendFriendListReq localTBodyRecommendFriendListReq = new TBodyRecommendFriendListReq();
		localTBodyRecommendFriendListReq.index = this.index;
		return localTBodyRecommendFriendListReq;
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
	}

	public void onRequestFailed(int paramInt, String paramString)
	{
	}

	public Class getResponseClass()
	{
		return TBodyRecommendFriendListResp.class;
	}
}
