/*
 * Builds a TGetAppMainCommReq from the user id given at construction and expects a
 * TGetIconEntranceRecordRsp back.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetAppMainCommReq;
import LandaLor.TGetIconEntranceRecordRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class RICIconEntranceRequest extends QQGameProtocolRequest
{
	private long userId;

	public RICIconEntranceRequest(Handler mUiHandler, long uid)
	{
		super(2010, mUiHandler);
		this.userId = uid;
	}

	/**
	 * Empty and without a super call, so none of the base class's success handling runs for this
	 * request; the same holds for onRequestFailed below.
	 */
	@Override
	public void onRequestSuccess(ProtocolResponse response)
	{
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg)
	{
	}

	@Override
	protected JceStruct packageJceStruct(Object[] args)
	{
		TGetAppMainCommReq req = new TGetAppMainCommReq(userId,0);
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		return TGetIconEntranceRecordRsp.class;
	}
}
