/*
 * Asks to make the given uin the owner of a group and reports the outcome to the caller's handler.
 * The group id and new owner are kept in fields and read by buildRequestStruct. Both callbacks
 * wrap the group id and the whole response in a Result, so the receiver handles success and
 * failure through one message shape.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyModifyGroupReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public class TransferGroupRequest extends QmiPluginHttpProtocolRequest {

	long ownerUin;
	long groupId;

	public TransferGroupRequest(Handler handler, int messageWhat, long groupId, long ownerUin) {
		// Only ownerUin goes into args; buildRequestStruct reads both values from the fields
		// instead.
		super(191, handler, messageWhat, ownerUin);
		this.ownerUin = ownerUin;
		this.groupId = groupId;
	}


	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		sendMessage(getMessageWhat(), response.getResultCode(), new Result(groupId, response));
		LogUtil.d("qmi_dev", "TransferGroupRequest onRequestSuccess");
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		sendMessage(getMessageWhat(), response.getResultCode(), new Result(groupId, response));
		LogUtil.d("qmi_dev", "TransferGroupRequest onRequestFailed");
	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {
		TBodyModifyGroupReq req = new TBodyModifyGroupReq();
		req.ownerUid = ownerUin;
		req.groupId = groupId;
		return req;
	}

	@Override
	public Class getResponseClass() {
		return null;
	}
	
	/**
	 * Pairs the group id with the raw response, so the handler knows which group the reply belongs
	 * to without keeping its own record.
	 */
	public static class Result {
		public long groupId;
		public ProtocolResponse response;
		
		public Result(long groupId, ProtocolResponse response) {
			this.groupId = groupId;
			this.response = response;
		}
	}
}
