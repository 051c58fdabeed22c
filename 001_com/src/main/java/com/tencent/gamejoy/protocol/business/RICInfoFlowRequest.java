/*
 * Declares TGetSimpleInfoFlowRsp as the response type for an info flow request and packs no
 * request body. The source id and flow type are kept from the constructor. The result of the
 * request is logged with this object's hash before the base class handles it.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetSimpleInfoFlowRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class RICInfoFlowRequest extends QQGameProtocolRequest
{
	private static final String tag = RICInfoFlowRequest.class
			.getSimpleName();
	private long sourceId;
    public int flowType;
	public RICInfoFlowRequest(long source_id, int type, Handler mUiHandler)
	{
		super(2085, mUiHandler);
		this.sourceId = source_id;
        this.flowType = type;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response)
	{
		// Appending hashCode() lets separate instances be told apart in the log.
		DLog.debug(tag, "onRequestSuccess" + (Integer.valueOf(hashCode())));
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg)
	{
		DLog.debug(tag, "onRequestFailed" + (Integer.valueOf(hashCode())));
		super.onRequestFailed(errorCode, errorMsg);
	}

	@Override
	protected JceStruct packageJceStruct(Object[] args)
	{
		return null;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		return TGetSimpleInfoFlowRsp.class;
	}
}
