/*
 * Updates one channel by sending its id and the subtract string in a TUpdatePindaoReq, and expects
 * a TUpdatePindaoRsp.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TUpdatePindaoReq;
import PindaoProto.TUpdatePindaoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class UpdatePindaoRequest extends QQGameProtocolRequest
{
	private long pindaoId;
	private String subtract;

	public UpdatePindaoRequest(Handler mUiHandler, long pindaoId, String subtract)
	{
		super(28005, mUiHandler);
		this.pindaoId = pindaoId;
		this.subtract = subtract;
	}

	@Override
	protected JceStruct packageJceStruct(Object[] args)
	{
		TUpdatePindaoReq request = new TUpdatePindaoReq();
		request.lPindaoId = pindaoId;
		// Copied unchanged into sSubtract; this class neither checks nor trims it, so null or
		// empty goes out as is.
		request.sSubtract = subtract;
		return request;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		return TUpdatePindaoRsp.class;
	}

}
