/*
 * Claims a free gift item for a given gain id, with login required and no device info. The body
 * always names item id 1, and the overridden callbacks do nothing.
 */
package com.tencent.gamejoy.protocol.business;

import LiveRoomGiftProto.TBodyGainFreeItemReq;
import LiveRoomGiftProto.TBodyGainFreeItemResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class LiveGetFreeGiftRequest extends QQGameProtocolRequest {
	public int gainId;

	public LiveGetFreeGiftRequest(Handler handler, int gainId) {
		super(25001, handler, gainId);
		this.gainId = gainId;

		this.setNeedDeviceInfo(false);
		this.setNeedLoginStatus(true);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {

	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {

	}

	@Override
	protected JceStruct packageJceStruct(Object... params) {
		TBodyGainFreeItemReq req = new TBodyGainFreeItemReq();
		// Item id 1 is also the item whose balance the free-gift count query asks for.
		req.iItemId = 1;
		req.iGainId = gainId;
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyGainFreeItemResp.class;
	}

}
