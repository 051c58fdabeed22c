/*
 * Request for command 334 that asks for nearby users around a coordinate, filtered by gender and
 * split into batches. The constructor stores each argument in a public field. packageJceStruct
 * copies those fields into a TBodyNearbyUserReq, so the fields, not the packed argument array,
 * decide the body that is sent. Both result callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyNearbyUserReq;
import TelreZo.TBodyNearbyUserRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetNearbyUserRequest extends QQGameProtocolRequest
{
	public int lcSystem = 0;
	public double latitude = 0.0D;
	public double longitude = 0.0D;
	public int requireGender = 0;
	/**
	 * Defaults to -1 until the constructor sets it.
	 */
	public int batch = -1;

	public GetNearbyUserRequest(Handler paramHandler, int paramInt1, double paramDouble1, double paramDouble2, int paramInt2, int paramInt3)
	{
		// The packed array holds latitude, longitude, gender and batch but not lcSystem. That does
		// not matter for the body, because packageJceStruct reads only the fields.
		super(334, paramHandler, new Object[] { Double.valueOf(paramDouble1), Double.valueOf(paramDouble2), Integer.valueOf(paramInt2), Integer.valueOf(paramInt3) });

		this.lcSystem = paramInt1;
		this.latitude = paramDouble1;
		this.longitude = paramDouble2;
		this.requireGender = paramInt2;
		this.batch = paramInt3;
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject)
	{
		// The argument array is ignored here. Changing a field after construction and before
		// packing changes what is sent.
		TBodyNearbyUserReq localTBodyNearbyUserReq = new TBodyNearbyUserReq();
		localTBodyNearbyUserReq.lcSystem = this.lcSystem;
		localTBodyNearbyUserReq.latitude = this.latitude;
		localTBodyNearbyUserReq.longitude = this.longitude;
		localTBodyNearbyUserReq.requireGender = this.requireGender;
		localTBodyNearbyUserReq.batch = this.batch;
		return localTBodyNearbyUserReq;
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
	}

	public void onRequestFailed(int paramInt, String paramString)
	{
	}

	public Class getResponseClass()
	{
		return TBodyNearbyUserRsp.class;
	}
}
