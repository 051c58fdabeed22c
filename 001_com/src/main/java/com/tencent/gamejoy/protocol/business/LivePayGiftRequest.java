/*
 * Pays for live-room gifts sent to an anchor, with login required and no device info. All
 * constructor arguments are stored in fields. packageJceStruct copies them into the body along
 * with two constants, type 0 and room type 2, and passes the open id, open key and platform
 * through as given. gift and giftNum are public fields, and the overridden callbacks do nothing.
 */
package com.tencent.gamejoy.protocol.business;

import LiveRoomGiftProto.TBodyPayGiftReq;
import LiveRoomGiftProto.TBodyPayGiftResp;
import LiveRoomGiftProto.TGiftInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class LivePayGiftRequest extends QQGameProtocolRequest {

	public long gameId = 0;
	public TGiftInfo gift;
	long anchorId;
	int roomId;
	int giftId;
	public int giftNum;
	private String openId;
	private String openKey;
	private String platform;

	public LivePayGiftRequest(Handler handler, TGiftInfo gift, long anchorId, int roomId, int giftId, int giftNum, String openId, String openKey, String platform, long gameId) {
		super(25005, handler, gift, anchorId, roomId, giftId, giftNum, openId, openKey, platform, gameId);
		this.gift = gift;
		this.anchorId = anchorId;
		this.roomId = roomId;
		this.giftId = giftId;
		this.giftNum = giftNum;
		this.openId = openId;
		this.openKey = openKey;
		this.platform = platform;
		this.gameId = gameId;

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
		TBodyPayGiftReq req = new TBodyPayGiftReq();
		req.lAnchorSybId = anchorId;
		req.iRoomId = roomId;
		// Type and room type are constants here; room type 2 matches the free-gift consume
		// request. The gift object itself is not sent.
		req.iType = 0;
		req.iGiftId = giftId;
		req.iGiftNum = giftNum;
		req.iRoomType = 2;
		req.sOpenId = openId;
		req.sOpenKey = openKey;
		req.sPlatform = platform;
		req.lGameId = gameId;
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyPayGiftResp.class;
	}

}
