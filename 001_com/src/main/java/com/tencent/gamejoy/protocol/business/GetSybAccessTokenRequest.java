package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetSybAccessTokenResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * Request for command 322 that expects a TBodyGetSybAccessTokenResp reply. It is the only request
 * in this group that asks for device info. It builds no body, and its callbacks are empty.
 */
public class GetSybAccessTokenRequest extends QQGameProtocolRequest {
	public long userId = 0L;
	/**
	 * Holds -1 only until the constructor copies the service type into it.
	 */
	public int svcType = -1;
	public GetSybAccessTokenRequest(Handler paramHandler, long paramLong, int paramInt) {
		super(322, paramHandler);
		// The same service type goes both to the base class and to the public field.
		setSvcType(paramInt);
		setNeedDeviceInfo(true);
		setNeedLoginStatus(true);
		this.userId = paramLong;
		this.svcType = paramInt;
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		return null;
	}
	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
	}
	public void onRequestFailed(int paramInt, String paramString)
	{
	}
	public Class getResponseClass()
	{
		return TBodyGetSybAccessTokenResp.class;
	}
}
