/*
 * Requests a topic list with no request body of its own and expects a TGetDaVNewTopicListRsp. The
 * constructor takes only a Handler, and each outcome is logged with this object's hash before the
 * base class handles it.
 */
package com.tencent.gamejoy.protocol.business;

import GameJoyRecommendCelebrityProto.TGetDaVNewTopicListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class SomeGameMingXingModuleRequest extends QQGameProtocolRequest
{
	public SomeGameMingXingModuleRequest(Handler mUiHandler)
	{
		super(460, mUiHandler);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response)
	{
		// The hash code tells separate instances apart when several requests are in flight.
		DLog.debug("Corwin", "onRequestSuccess" + (Integer.valueOf(hashCode())));
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg)
	{
		DLog.debug("Corwin", "onRequestFailed" + (Integer.valueOf(hashCode())));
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
		return TGetDaVNewTopicListRsp.class;
	}
}
