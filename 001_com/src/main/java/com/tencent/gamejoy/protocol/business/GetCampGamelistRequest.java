/*
 * Sends a game-zone game list request with no request body and only logs the outcome.
 * packageJceStruct returns null. Both callbacks write a debug line instead of posting to the
 * handler, so a caller gets no message for success or failure.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetGameZoneGameListResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetCampGamelistRequest extends QQGameProtocolRequest {

	public GetCampGamelistRequest(Handler handler) {
		// Only the handler goes to the base, and no params are stored.
		super(22002,handler);
	}

	@Override
	protected JceStruct packageJceStruct(Object... params) {

		return null;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		LogUtil.d("GetCampGamelistRequest", "response"+response);
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		
		LogUtil.d("GetCampGamelistRequest", "errorCode"+errorCode);
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyGetGameZoneGameListResp.class;
	}

}
