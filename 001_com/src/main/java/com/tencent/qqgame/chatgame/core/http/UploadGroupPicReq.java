/*
 * Reports a group picture's file id to the server: the group id, picture type and file id go
 * through the base class as business fields and are copied into the request body, and the result
 * or error message is posted to the handler.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyUploadGroupPicIdReq;
import BelbeRa.TBodyUploadGroupPicIdRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 把群图片的fileid上报给服务器。
 */
public class UploadGroupPicReq extends QmiPluginHttpProtocolRequest
{

	public UploadGroupPicReq(Handler h, int cmd, long groupId, int picType, String fileId)
	{
		super(245, h, cmd, groupId, picType, fileId);
	}

	@Override
	protected JceStruct buildRequestStruct(Object... businessField)
	{
		TBodyUploadGroupPicIdReq reqBusiness = new TBodyUploadGroupPicIdReq();
		// Fields arrive in constructor order; the casts rely on the boxed Long and Integer values
		// the constructor passes.
		reqBusiness.groupId = (Long) businessField[0];
		reqBusiness.picType = (Integer) businessField[1];
		reqBusiness.fileid = (String) businessField[2];
		return reqBusiness;
	}

	/**
	 * 返回和cmd对应的Response类
	 */
	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		return TBodyUploadGroupPicIdRsp.class;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response)
	{
		sendMessage(getMessageWhat(), response.getResultCode(), 0, response.getBusiResponse());
	}

	@Override
	public void onRequestFailed(ProtocolResponse response)
	{
		sendMessage(getMessageWhat(), response.getResultCode(), 0, response.getResultMsg());
	}

}
