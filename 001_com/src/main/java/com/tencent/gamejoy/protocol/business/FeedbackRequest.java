/*
 * Sends a feedback post built from a title, a body text and an info string, given in that order.
 * Success is reported with message 7101, which carries the command number and the whole response.
 * Failure is reported with message 7102, which carries the error code and message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyAddPostReq;
import TelreZo.TBodyAddPostRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class FeedbackRequest extends QQGameProtocolRequest {
	/**
	 * Uses command 0 with no handler and no arguments, so subclasses must supply their own sending
	 * setup.
	 */
	protected FeedbackRequest() {
		super(0, null, null);
	}

	/**
	 * 命令号同反馈插件的 FeedbackRequest
	 */
	public FeedbackRequest(Handler handler, Object... params) {
		super(113, handler, params);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		sendMessage(7101, this.getCmd(), response);
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		sendMessage(7102, errorCode, errorMsg);
	}

	@Override
	protected JceStruct packageJceStruct(Object... args) {
		TBodyAddPostReq req = new TBodyAddPostReq();
		// All three arguments must be Strings; a wrong type fails the cast, and fewer than three
		// arguments fail the array access.
		req.title = (String) args[0];
		req.text = (String) args[1];
		req.info = (String) args[2];

		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyAddPostRsp.class;
	}
}
