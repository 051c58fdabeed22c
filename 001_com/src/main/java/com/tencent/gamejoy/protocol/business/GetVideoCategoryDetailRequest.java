/*
 * Request for command 146 that asks for a page of one category's videos. The page is chosen by
 * package name, start index and count. The constructor saves the values in fields, and
 * packageJceStruct copies them into TBodyGetVideoCategoryDetailReq. Both callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetVideoCategoryDetailReq;
import TelreZo.TBodyGetVideoCategoryDetailRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetVideoCategoryDetailRequest extends QQGameProtocolRequest
{
	private String runPkgName;
	private long index;
	private int count;

	public GetVideoCategoryDetailRequest(Handler paramHandler, String paramString, long paramLong, int paramInt)
	{
		// The packed array mirrors the fields in the order name, index, count. The body is built
		// from the fields.
		super(146, paramHandler, new Object[] { paramString, Long.valueOf(paramLong), Integer.valueOf(paramInt) });
		this.runPkgName = paramString;
		this.index = paramLong;
		this.count = paramInt;
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
	}
	public void onRequestFailed(int paramInt, String paramString) {
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		TBodyGetVideoCategoryDetailReq localTBodyGetVideoCategoryDetailReq = new TBodyGetVideoCategoryDetailReq();
		// Values are copied as stored. A null package name is passed through unchanged.
		localTBodyGetVideoCategoryDetailReq.runPkgName = this.runPkgName;
		localTBodyGetVideoCategoryDetailReq.index = this.index;
		localTBodyGetVideoCategoryDetailReq.count = this.count;
		return localTBodyGetVideoCategoryDetailReq;
	}

	public Class getResponseClass()
	{
		return TBodyGetVideoCategoryDetailRsp.class;
	}
}
