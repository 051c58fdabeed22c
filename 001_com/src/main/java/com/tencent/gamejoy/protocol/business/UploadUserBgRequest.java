/*
 * Sets a profile picture as command 305. params[0] is an Integer picture type and params[1] is the
 * picture bytes. Success posts message 6164 with the TBodySetPicProfileResp body, and failure
 * posts 6165 with the error code.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodySetPicProfileReq;
import TelreZo.TBodySetPicProfileResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class UploadUserBgRequest extends QQGameProtocolRequest {

	public UploadUserBgRequest(Handler sendHandler, Object... params) {
		super(305, sendHandler, params);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	@Override
	protected JceStruct packageJceStruct(Object... params) {
		TBodySetPicProfileReq req = new TBodySetPicProfileReq();
		// These casts throw if the caller passes fewer than two params or other types.
		req.picProfileType = (Integer) params[0];
		req.data = (byte[]) params[1];
		return req;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		sendMessage(6164, 0, (TBodySetPicProfileResp) response.getBusiResponse());
	}

	@Override
	public void onRequestFailed(int errorCode, String extra) {
		sendMessage(6165, errorCode, null);
	}

	@Override
	public Class getResponseClass() {
		return null;
	}

}
