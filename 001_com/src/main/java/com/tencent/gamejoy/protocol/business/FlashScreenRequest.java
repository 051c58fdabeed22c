/*
 * Asks for the splash screen data, sending the caller's timestamp and no request body. Success
 * passes the reply's timestamp and body on with message 1403. Failure sends message 3101 with the
 * error code, the command number and the message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodySplashRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class FlashScreenRequest extends QQGameProtocolRequest {
	public FlashScreenRequest(Handler handler, Object... vArgs) {
		super(7, handler, vArgs);
		// The first argument must be an Integer timestamp; any other type fails the cast here,
		// before a request is built.
		setTimestamp((Integer) vArgs[0]);
	}

	@Override
	protected JceStruct packageJceStruct(Object... vArgs) {
		return null;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		sendMessage(1403, this.getSeqNo(),
		            response.getTimestamp(), response.getBusiResponse());
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		sendMessage(3101, errorCode, this.getCmd(), errorMsg);
	}

	@Override
	public Class getResponseClass() {
		return TBodySplashRsp.class;
	}
}
