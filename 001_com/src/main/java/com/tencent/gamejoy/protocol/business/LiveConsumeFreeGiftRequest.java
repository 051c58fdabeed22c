/*
 * Spends free live-room gift items for an anchor in a given room and sub-room; login is required
 * and device info is not sent. The constructor stores its arguments in fields, and
 * packageJceStruct copies them into the body with the room type fixed at 2. gift and itemNum are
 * public fields, and the overridden callbacks do nothing.
 */
package com.tencent.gamejoy.protocol.business;

import LiveRoomGiftProto.TBodyConsumeFreeItemReq;
import LiveRoomGiftProto.TBodyConsumeFreeItemResp;
import LiveRoomGiftProto.TGiftInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class LiveConsumeFreeGiftRequest extends QQGameProtocolRequest {
	public TGiftInfo gift;
	int itemId;
	public int itemNum;
	long anchorId;
	int roomId;
	int subRoomId;

	public LiveConsumeFreeGiftRequest(Handler handler, TGiftInfo gift, int itemId, int itemNum, long anchorId, int roomid, int subroomId) {
		super(25002, handler, gift, itemId, itemNum, anchorId, roomid, subroomId);

		this.gift = gift;
		this.itemId = itemId;
		this.itemNum = itemNum;
		this.anchorId = anchorId;
		this.roomId = roomid;
		this.subRoomId = subroomId;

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
		TBodyConsumeFreeItemReq req = new TBodyConsumeFreeItemReq();
		// The body is filled from the fields, not from params. The gift object is stored but not
		// sent.
		req.iItemId = itemId;
		req.iItemNum = itemNum;
		req.iRoomId = roomId;
		req.iSubRoomId = subRoomId;
		req.lAnchorSybId = anchorId;
		// The room type is a constant, the same 2 that the pay-gift request sends.
		req.iRoomType = 2;
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyConsumeFreeItemResp.class;
	}

}
