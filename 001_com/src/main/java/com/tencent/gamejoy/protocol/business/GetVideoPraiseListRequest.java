/*
 * Request for command 0 that fetches a video's praise list. It posts message 9008 with the reply
 * on success and 9009 with the code and message on failure.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetVideoPraiseReq;
import TelreZo.TBodyGetVideoPraiseRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetVideoPraiseListRequest extends QQGameProtocolRequest
{
	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
		sendMessage(9008, 0, paramProtocolResponse.getBusiResponse());
	}

	public void onRequestFailed(int paramInt, String paramString)
	{
		sendMessage(9009, paramInt, paramString);
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		// Expects slot 0 and slot 2 to be Strings and slot 1 an Integer, in the order of the
		// struct's constructor.
		return new TBodyGetVideoPraiseReq((String)paramArrayOfObject[0], ((Integer)paramArrayOfObject[1]).intValue(), (String)paramArrayOfObject[2]);
	}

	public Class getResponseClass()
	{
		return TBodyGetVideoPraiseRsp.class;
	}

	/**
	 * Protected and called with a null handler and null arguments, so only a subclass can create
	 * this request. The packed arguments have to come from somewhere other than this constructor.
	 */
	protected GetVideoPraiseListRequest()
	{
		super(0, null, null);
	}
}
