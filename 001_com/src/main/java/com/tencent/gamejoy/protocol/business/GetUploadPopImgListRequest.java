/*
 * Request for command 434 that lists uploaded pop images for one user id. The id is packed as the
 * only argument and unpacked into TBodyGetUploadPopImgReq. Both result callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetUploadPopImgReq;
import TelreZo.TBodyGetUploadPopImgResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetUploadPopImgListRequest extends QQGameProtocolRequest
{
	public GetUploadPopImgListRequest(Handler paramHandler, long paramLong)
	{
		// Slot 0 must stay a Long, because packageJceStruct casts it back with a Long cast.
		super(434, paramHandler, new Object[] { Long.valueOf(paramLong) });
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
	}
	public void onRequestFailed(int paramInt, String paramString)
	{
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		TBodyGetUploadPopImgReq localTBodyGetUploadPopImgReq = new TBodyGetUploadPopImgReq();
		localTBodyGetUploadPopImgReq.uid = ((Long)paramArrayOfObject[0]).longValue();
		// Sets the struct field named "test" to 1 by name instead of through a typed member. A
		// missing or renamed field would only be found at run time.
		localTBodyGetUploadPopImgReq.setFieldByName("test", Integer.valueOf(1));
		return localTBodyGetUploadPopImgReq;
	}

	public Class getResponseClass()
	{
		return TBodyGetUploadPopImgResp.class;
	}
}
