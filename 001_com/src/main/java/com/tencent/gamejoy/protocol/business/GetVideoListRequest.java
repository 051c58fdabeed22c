package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetVideoListReq;
import TelreZo.TBodyGetVideoListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

/**
 * Request for command 134 that pages through videos for a list of package names by index and
 * count. The list and the two numbers are packed as arguments. packageJceStruct unpacks them by
 * position, and buildCacheKey turns them into a cache key together with the logged-in uin. Both
 * result callbacks are empty.
 */
public class GetVideoListRequest extends QQGameProtocolRequest
{
	public GetVideoListRequest(Handler paramHandler, ArrayList paramArrayList, int paramInt1, int paramInt2)
	{
		// The list is stored as is, so changes made to it before packing change the body that is
		// sent.
		super(134, paramHandler, new Object[] { paramArrayList, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) });

		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	/**
	 * ArrayList.toString renders the list in brackets. For example, params [[com.a, com.b], 0, 10]
	 * with uin 999 give "[com.a, com.b]_0_10_999". Empty params return null.
	 */
	public String buildCacheKey() {
		StringBuilder localStringBuilder = new StringBuilder();
		for (Object localParam : this.params) {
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

	public void onRequestFailed(int paramInt, String paramString)
	{
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		TBodyGetVideoListReq localTBodyGetVideoListReq = new TBodyGetVideoListReq();
		localTBodyGetVideoListReq.runPkgNames = ((ArrayList)paramArrayOfObject[0]);
		localTBodyGetVideoListReq.index = ((Integer)paramArrayOfObject[1]).intValue();
		localTBodyGetVideoListReq.count = ((Integer)paramArrayOfObject[2]).intValue();

		return localTBodyGetVideoListReq;
	}

	public Class getResponseClass()
	{
		return TBodyGetVideoListRsp.class;
	}
}
