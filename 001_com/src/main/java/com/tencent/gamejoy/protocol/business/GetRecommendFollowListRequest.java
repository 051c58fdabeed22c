package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyRecommendFollowListResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * Request for command 362 for a recommended follow list, decoded as TBodyRecommendFollowListResp.
 * It has no request body and no result handling of its own.
 */
public class GetRecommendFollowListRequest extends QQGameProtocolRequest
{
	public GetRecommendFollowListRequest(Handler paramHandler)
	{
		super(362, paramHandler);
		// Requires login status but not device info.
		setNeedLoginStatus(true);
		setNeedDeviceInfo(false);
	}
	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
	}
	public void onRequestFailed(int paramInt, String paramString)
	{
	}
	protected JceStruct packageJceStruct(Object[] paramArrayOfObject)
	{
		return null;
	}
	public Class getResponseClass()
	{
		return TBodyRecommendFollowListResp.class;
	}
}
