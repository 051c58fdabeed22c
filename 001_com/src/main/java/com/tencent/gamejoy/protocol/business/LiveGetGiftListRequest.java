/*
 * Fetches the gift list for a live room and caches the raw response per logged-in user. The body
 * carries the room id with source 2. On success, the body is saved through MainLogicCtrl.cache
 * under a key built from this class and the current uin; failures are ignored.
 */
package com.tencent.gamejoy.protocol.business;

import LiveRoomGiftProto.TBodyGetGiftListReq;
import LiveRoomGiftProto.TBodyGetGiftListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class LiveGetGiftListRequest extends QQGameProtocolRequest {
	long roomId;

	public LiveGetGiftListRequest(Handler handler, long roomId) {
		super(25003, handler, roomId);
		this.roomId = roomId;

		this.setNeedDeviceInfo(false);
		this.setNeedLoginStatus(true);
	}

	/**
	 * The key is the Class.toString text, an underscore and the uin, for example "class
	 * com.tencent.gamejoy.protocol.business.LiveGetGiftListRequest_12345". The room id is not part
	 * of the key, so all rooms for one user share one entry.
	 */
	public String buildCacheKey()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().toString()).append("_").append(MainLogicCtrl.sybLoginManager.getUin());
		return sb.toString();
	}
	
	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		String key = buildCacheKey();
		MainLogicCtrl.cache.saveStructByKey((JceStruct)response.getBusiResponse(), key);
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {

	}

	@Override
	protected JceStruct packageJceStruct(Object... params) {
		TBodyGetGiftListReq req = new TBodyGetGiftListReq();
		req.source = 2;
		req.room_id = roomId;
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyGetGiftListRsp.class;
	}
}
