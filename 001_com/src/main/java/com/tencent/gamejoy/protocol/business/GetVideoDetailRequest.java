package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetVideoInfoReq;
import TelreZo.TBodyGetVideoInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * Request for command 140 that fetches one video's details by id. A success is posted to the
 * handler as message 8418 with the reply, and a failure as 8419 with the code and message. Unlike
 * most requests here, it leaves login and device-info flags at the base class settings.
 */
public class GetVideoDetailRequest extends QQGameProtocolRequest
{
	private String videoId;

	public GetVideoDetailRequest(Handler paramHandler, String paramString)
	{
		// No argument array is passed; the id reaches the body only through the field.
		super(140, paramHandler);
		this.videoId = paramString;
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
		// The second argument is always 0, and the third is the decoded reply.
		sendMessage(8418, 0, paramProtocolResponse.getBusiResponse());
	}

	public void onRequestFailed(int paramInt, String paramString)
	{
		sendMessage(8419, paramInt, paramString);
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		TBodyGetVideoInfoReq localTBodyGetVideoInfoReq = new TBodyGetVideoInfoReq();
		localTBodyGetVideoInfoReq.videoId = this.videoId;
		return localTBodyGetVideoInfoReq;
	}
	public Class getResponseClass() {
		return TBodyGetVideoInfoRsp.class;
	}
}
