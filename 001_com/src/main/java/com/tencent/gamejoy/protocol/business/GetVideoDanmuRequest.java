package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetBulletCurtainReq;
import TelreZo.TBodyGetBulletCurtainRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * Request for command 143 that fetches bullet-curtain comments for one video, starting from a time
 * offset. The video id and start time are kept in fields and copied into TBodyGetBulletCurtainReq
 * when packing. Both callbacks are empty.
 */
public class GetVideoDanmuRequest extends QQGameProtocolRequest
{
	private String videoId;
	private long startTime;

	public GetVideoDanmuRequest(Handler paramHandler, String paramString, long paramLong)
	{
		// The array holds the id and a boxed Long start time. The body reads the fields instead.
		super(143, paramHandler, new Object[] { paramString, Long.valueOf(paramLong) });
		this.videoId = paramString;
		this.startTime = paramLong;
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
	}
	public void onRequestFailed(int paramInt, String paramString) {
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		TBodyGetBulletCurtainReq localTBodyGetBulletCurtainReq = new TBodyGetBulletCurtainReq();
		localTBodyGetBulletCurtainReq.videoId = this.videoId;
		// The start time keeps whatever unit the caller used; nothing here converts it.
		localTBodyGetBulletCurtainReq.startTime = this.startTime;
		return localTBodyGetBulletCurtainReq;
	}

	public Class getResponseClass()
	{
		return TBodyGetBulletCurtainRsp.class;
	}
}
