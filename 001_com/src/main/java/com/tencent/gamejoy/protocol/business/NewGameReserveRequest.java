/*
 * Sends a reserve request for one game: the id given to the constructor is copied into a
 * TBodyNewGameReserveReq when the body is packed, and no response type is declared. Success and
 * failure are each logged at debug level before being passed on to the base class handling.
 */
package com.tencent.gamejoy.protocol.business;

import GameJoyNewGameProto.TBodyNewGameReserveReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class NewGameReserveRequest extends QQGameProtocolRequest
{
	/**
	 * Set only in the constructor and read when packageJceStruct builds the body.
	 */
	private long gameId;

	public NewGameReserveRequest(Handler mUiHandler, long gameId)
	{
		super(452, mUiHandler);
		this.gameId = gameId;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response)
	{
		DLog.debug("NewGameReserveRequest", "marlo NewGameReserveRequest onRequestSuccess");
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg)
	{
		DLog.debug("NewGameReserveRequest", "marlo NewGameReserveRequest onRequestFailed");
		super.onRequestFailed(errorCode, errorMsg);
	}

	@Override
	protected JceStruct packageJceStruct(Object[] args)
	{
		TBodyNewGameReserveReq req = new TBodyNewGameReserveReq();
		req.gameId = gameId;
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		return null;
	}
}
