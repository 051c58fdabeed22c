/*
 * Request for command 336 that expects a TBodyLocationRecordExistRsp reply. It builds no request
 * body, and both result callbacks are empty, so nothing is reported back through the handler.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyLocationRecordExistRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetNearbyLocationRecordRequest extends QQGameProtocolRequest
{
	public GetNearbyLocationRecordRequest(Handler handler)
	{
		// Requires login status but not device info.
		super(336, handler);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject)
	{
		// No body struct is built for this command.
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
		return TBodyLocationRecordExistRsp.class;
	}
}
