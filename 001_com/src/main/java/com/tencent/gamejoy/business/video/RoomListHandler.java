package com.tencent.gamejoy.business.video;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.app.DLog;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetLiveRoomListRsp;

/**
 * Decodes the live room list: event 13 carries the GetLiveRoomListRsp, event 14 the error code
 * (the answer's result, or -1 when it cannot be decoded).
 */
class RoomListHandler implements VideoLiveManager.OnMessageListener {

	final VideoLiveManager manager;

	RoomListHandler(VideoLiveManager manager) {
		this.manager = manager;
	}

	@Override
	public void onSuccess(VideoLiveManager.Request request, byte[] result) {
		try {
			GetLiveRoomListRsp rsp = new Wire().parseFrom(result, GetLiveRoomListRsp.class);
			if (rsp.result != null && rsp.result == 0) {
				manager.notifyNormal(13, rsp);
			} else {
				manager.notifyNormal(14, rsp.result == null ? -1 : rsp.result);
			}
		} catch (Exception e) {
			DLog.error("VideoLiveManager", "room list parse error:" + e);
			manager.notifyNormal(14, -1);
		}
	}

	@Override
	public void onFailed(VideoLiveManager.Request request, int errCode) {
		manager.notifyNormal(14, errCode);
	}
}
