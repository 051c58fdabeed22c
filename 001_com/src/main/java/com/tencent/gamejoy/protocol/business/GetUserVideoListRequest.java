package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetUserVideoListReq;
import TelreZo.TBodyGetUserVideoListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * Request for command 133 that pages through one user's videos by user id, start index and count.
 * The same packed arguments feed both the body and buildCacheKey, so the key changes with every
 * page. Both result callbacks are empty, so nothing here saves to the cache.
 */
public class GetUserVideoListRequest extends QQGameProtocolRequest
{
	public long uid;

	public GetUserVideoListRequest(Handler paramHandler, long paramLong, int paramInt1, int paramInt2)
	{
		// Slot order is uid (Long), index (Integer), count (Integer), which packageJceStruct casts
		// back by position.
		super(133, paramHandler, new Object[] { Long.valueOf(paramLong), Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) });
		this.uid = paramLong;
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	/**
	 * Joins each param's string form with underscores, then appends the current uin. For example,
	 * params [12345, 0, 20] with uin 999 give "12345_0_20_999". With no params the builder stays
	 * empty, and null is returned.
	 */
	public String buildCacheKey() {
		StringBuilder localStringBuilder = new StringBuilder();
		Object[] arrayOfObject = this.params;
		int i = arrayOfObject.length;
		for (int j = 0; j < i; j++) {
			Object localParam = arrayOfObject[j];
			localStringBuilder.append(localParam).append("_");
		}
		if (localStringBuilder.length() != 0) {
			localStringBuilder.append(MainLogicCtrl.sybLoginManager.getCurrentUin());
			return localStringBuilder.toString(); }
		return null;
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
	}

	public void onRequestFailed(int paramInt, String paramString) {
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		TBodyGetUserVideoListReq localTBodyGetUserVideoListReq = new TBodyGetUserVideoListReq();
		localTBodyGetUserVideoListReq.uid = ((Long)paramArrayOfObject[0]).longValue();
		localTBodyGetUserVideoListReq.index = ((Integer)paramArrayOfObject[1]).intValue();
		localTBodyGetUserVideoListReq.count = ((Integer)paramArrayOfObject[2]).intValue();
		return localTBodyGetUserVideoListReq;
	}

	public Class getResponseClass()
	{
		return TBodyGetUserVideoListRsp.class;
	}
}
