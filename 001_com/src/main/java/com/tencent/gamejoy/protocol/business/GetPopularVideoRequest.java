/*
 * Request for command 136 that loads a page of popular videos for one package name, starting at an
 * index and always asking for 10 items. A successful reply is sent to the handler as message 8402.
 * The reply is also saved in the shared cache, but only under the conditions checked in
 * onRequestSuccess. A failure is sent as message 8403.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetPopVideoListReq;
import TelreZo.TBodyGetPopVideoListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetPopularVideoRequest extends QQGameProtocolRequest
{
	/**
	 * -128 is the starting-index sentinel that onRequestSuccess compares against before caching.
	 */
	public long index = -128L;
	public String runPkgName = null;
	/**
	 * Reused on every success, so a second callback overwrites the array that a receiver of the
	 * first message may still hold.
	 */
	private Object[] callbackArgs = new Object[2];
	public GetPopularVideoRequest(Handler paramHandler, String paramString, long paramLong)
	{
		// The page size is fixed at 10 in slot 2.
		super(136, paramHandler, new Object[] { paramString, Long.valueOf(paramLong), Integer.valueOf(10) });
		this.index = paramLong;
		this.runPkgName = paramString;
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
		callbackArgs[0] = this;
		callbackArgs[1] = paramProtocolResponse.getBusiResponse();

		// The arguments are sequence number, the reply's timestamp, and an array holding this
		// request and the decoded reply.
		sendMessage(8402, getSeqNo(), paramProtocolResponse.getTimestamp(), callbackArgs);
		// only the first page of a real response is cached
		if ((paramProtocolResponse.isFake()) || (params.length <= 0) || (this.runPkgName == null) || (this.index != -128L)) {
			return;
		}
		// Cache key is package name, underscore, current uin; for example, "com.example.game" with
		// uin 12345 gives "com.example.game_12345".
		String str = this.runPkgName + "_" + MainLogicCtrl.sybLoginManager.getCurrentUin();
		MainLogicCtrl.cache.saveStructByKey(paramProtocolResponse.getBusiResponse(), str);
	}

	public void onRequestFailed(int paramInt, String paramString) {
		sendMessage(8403, paramInt, getCmd(), paramString);
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		TBodyGetPopVideoListReq localTBodyGetPopVideoListReq = new TBodyGetPopVideoListReq();
		localTBodyGetPopVideoListReq.runPkgName = ((String)paramArrayOfObject[0]);
		localTBodyGetPopVideoListReq.index = ((Long)paramArrayOfObject[1]).longValue();
		localTBodyGetPopVideoListReq.count = ((Integer)paramArrayOfObject[2]).intValue();
		return localTBodyGetPopVideoListReq;
	}

	public Class getResponseClass()
	{
		return TBodyGetPopVideoListRsp.class;
	}
}
