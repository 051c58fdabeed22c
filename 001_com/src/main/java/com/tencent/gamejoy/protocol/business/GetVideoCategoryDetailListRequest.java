package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetVideoCategoryListReq;
import TelreZo.TBodyGetVideoCategoryListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * Request for command 145 that asks for a video category list for one user id. On success, the
 * decoded reply is stored in the shared cache under a key built from this class and the logged-in
 * uin. Failures are ignored.
 */
public class GetVideoCategoryDetailListRequest extends QQGameProtocolRequest
{
	private long uid;

	public GetVideoCategoryDetailListRequest(Handler paramHandler, long paramLong)
	{
		super(145, paramHandler, new Object[] { Long.valueOf(paramLong) });
		this.uid = paramLong;
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	/**
	 * Class.toString adds a "class " prefix, so with uin 999 the key is "class
	 * com.tencent.gamejoy.protocol.business.GetVideoCategoryDetailListRequest_999". The requested
	 * uid is not part of the key.
	 */
	public String buildCacheKey() {
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder.append(getClass().toString()).append("_").append(MainLogicCtrl.sybLoginManager.getCurrentUin());
		return localStringBuilder.toString();
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
		String str = buildCacheKey();
		// Saves every successful reply, with no isFake check, and overwrites any earlier entry for
		// the same logged-in uin.
		MainLogicCtrl.cache.saveStructByKey(paramProtocolResponse.getBusiResponse(), str);
	}

	public void onRequestFailed(int paramInt, String paramString) {
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		TBodyGetVideoCategoryListReq localTBodyGetVideoCategoryListReq = new TBodyGetVideoCategoryListReq();
		localTBodyGetVideoCategoryListReq.uid = this.uid;
		return localTBodyGetVideoCategoryListReq;
	}

	public Class getResponseClass()
	{
		return TBodyGetVideoCategoryListRsp.class;
	}
}
