/*
 * Uploads profile picture data, with the caller supplying the command value and the argument
 * array. Success and failure both send the business response with the result code, so on failure
 * the object may not be a full TBodySetPicProfileResp.
 */
package com.tencent.qqgame.chatgame.core.http;

import IxneTia.TBodySetPicProfileReq;
import TelreZo.TBodySetPicProfileResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class ChangeImageRequest extends QmiPluginHttpProtocolRequest {

	public ChangeImageRequest(int CMD_TYPE , Handler handler, int what, Object[] args) {
		super(CMD_TYPE, handler, what,args);
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		sendMessage(getMessageWhat(), response.getResultCode(), response.getBusiResponse());

	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		sendMessage(getMessageWhat(), response.getResultCode(), response.getBusiResponse());
	}

	@Override
	protected JceStruct buildRequestStruct(Object... params) {
		TBodySetPicProfileReq req = new TBodySetPicProfileReq();
		// params must hold an Integer picture type at 0 and a byte array at 1. Another order fails
		// with ClassCastException, and fewer than two elements throws
		// ArrayIndexOutOfBoundsException.
		req.picProfileType = (Integer) params[0];
		req.data = (byte[]) params[1];
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodySetPicProfileResp.class;
	}
}
