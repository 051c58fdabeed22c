package com.tencent.gamejoy.protocol.business;

import TelreZo.TGetUserPicInfoReq;
import TelreZo.TGetUserPicInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * Request for command 432 that fetches a page of a user's picture info. The page is chosen by user
 * id, two string ids, page size and current page. The constructor saves the arguments twice, in an
 * Object array for the superclass and in private fields. packageJceStruct reads only the fields
 * and copies them into TGetUserPicInfoReq. Both result callbacks are empty.
 */
public class GetUserPicInfoRequest extends QQGameProtocolRequest
{
	private long uid;
	private String bid;
	private String parentId;
	private int pageSize;
	private int curPage;

	public GetUserPicInfoRequest(Handler paramHandler, long paramLong, String paramString1, String paramString2, int paramInt1, int paramInt2)
	{
		// Array order is uid, bid, parentId, pageSize, curPage. Nothing here reads the array back.
		super(432, paramHandler, new Object[] { Long.valueOf(paramLong), paramString1, paramString2, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) });
		this.uid = paramLong;
		this.bid = paramString1;
		this.parentId = paramString2;
		this.pageSize = paramInt1;
		this.curPage = paramInt2;
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse)
	{
	}
	public void onRequestFailed(int paramInt, String paramString)
	{
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		TGetUserPicInfoReq localTGetUserPicInfoReq = new TGetUserPicInfoReq();
		localTGetUserPicInfoReq.uid = this.uid;
		localTGetUserPicInfoReq.bid = this.bid;
		// The local parentId maps to the struct member spelled parentid.
		localTGetUserPicInfoReq.parentid = this.parentId;
		localTGetUserPicInfoReq.pageSize = this.pageSize;
		localTGetUserPicInfoReq.curPage = this.curPage;
		return localTGetUserPicInfoReq;
	}

	public Class getResponseClass()
	{
		return TGetUserPicInfoRsp.class;
	}
}
