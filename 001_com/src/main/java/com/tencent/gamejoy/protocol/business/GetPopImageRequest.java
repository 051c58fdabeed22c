/*
 * Request for command 433 that fetches pop images for a paging index and six boolean view filters.
 * The constructor packs the index and the six flags into an Object array in a fixed order, and
 * packageJceStruct unpacks them by position into TBodyGetPopImgReq. On success, the handler gets
 * message 9000 with the index and both the reply and the request struct, so a listener can tell
 * which query a page answers. On failure, it gets message 9001.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetPopImgReq;
import TelreZo.TBodyGetPopImgResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetPopImageRequest extends QQGameProtocolRequest
{
	public GetPopImageRequest(Handler paramHandler, int paramInt, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5, boolean paramBoolean6)
	{
		// Slot 0 holds the Integer index and slots 1 to 6 hold the flags, in the same order as the
		// parameters. packageJceStruct relies on this order.
		super(433, paramHandler, new Object[] { Integer.valueOf(paramInt), Boolean.valueOf(paramBoolean1), Boolean.valueOf(paramBoolean2), Boolean.valueOf(paramBoolean3), Boolean.valueOf(paramBoolean4), Boolean.valueOf(paramBoolean5), Boolean.valueOf(paramBoolean6) });
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		TBodyGetPopImgReq localTBodyGetPopImgReq = new TBodyGetPopImgReq();
		// The casts assume the slot layout set by the constructor. Swapping two boolean slots
		// would silently send the wrong filter, because both are Booleans and no cast would fail.
		localTBodyGetPopImgReq.index = ((Integer)paramArrayOfObject[0]).intValue();
		localTBodyGetPopImgReq.viewImgInWeek = ((Boolean)paramArrayOfObject[1]).booleanValue();
		localTBodyGetPopImgReq.viewImgOfGirl = ((Boolean)paramArrayOfObject[2]).booleanValue();
		localTBodyGetPopImgReq.viewImgofAge = ((Boolean)paramArrayOfObject[3]).booleanValue();
		localTBodyGetPopImgReq.viewImgTopList = ((Boolean)paramArrayOfObject[4]).booleanValue();
		localTBodyGetPopImgReq.viewImgOfFakeUser = ((Boolean)paramArrayOfObject[5]).booleanValue();
		localTBodyGetPopImgReq.viewImgOfboy = ((Boolean)paramArrayOfObject[6]).booleanValue();
		return localTBodyGetPopImgReq;
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse) {
		// The index falls back to 0 if params is null or empty, or if its first slot is null or
		// not an Integer.
		int i = 0;
		if ((params != null) && (params.length > 0) && (params[0] != null) && ((params[0] instanceof Integer))) {
			i = ((Integer)params[0]).intValue();
		}

		// The arguments are sequence number, index, and an array of the decoded reply and the
		// request struct that produced it.
		sendMessage(9000, getSeqNo(), i, new Object[] { paramProtocolResponse.getBusiResponse(), (TBodyGetPopImgReq)getReqJceStruct() });
	}
	public void onRequestFailed(int paramInt, String paramString) {
		// The arguments are the error code, the command number and the error message.
		sendMessage(9001, paramInt, getCmd(), paramString);
	}

	public Class getResponseClass()
	{
		return TBodyGetPopImgResp.class;
	}
}
