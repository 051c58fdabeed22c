/*
 * Fetches a user's score level in one channel, copying the public syb id and channel id into a
 * TGetUserPindaoScoreLevelInfoReq.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetUserPindaoScoreLevelInfoReq;
import PindaoProto.TGetUserPindaoScoreLevelInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class TGetUserPindaoScoreLvrequest extends QQGameProtocolRequest
{
	public long sybId;
	public long pindaoId;

	public TGetUserPindaoScoreLvrequest(Handler mUiHandler, long sybId, long pindaoId)
	{
		super(28503, mUiHandler);
		this.sybId = sybId;
		this.pindaoId = pindaoId;
	}

	@Override
	protected JceStruct packageJceStruct(Object[] args)
	{
		// Fields are read here, not copied at construction, so assignments made before packing
		// change what is sent.
		TGetUserPindaoScoreLevelInfoReq request = new TGetUserPindaoScoreLevelInfoReq();
		request.lSybId = sybId;
		request.lPindaoId = pindaoId;
		return request;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		return TGetUserPindaoScoreLevelInfoRsp.class;
	}

}
