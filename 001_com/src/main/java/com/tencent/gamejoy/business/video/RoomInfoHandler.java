package com.tencent.gamejoy.business.video;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.app.DLog;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetSybRoomInfoRsp;

/**
 * Decodes the room info answer: event 15 carries the GetSybRoomInfoRsp, event 16 the error code
 * (the answer's result, or -1 when it cannot be decoded).
 */
class RoomInfoHandler implements VideoLiveManager.OnMessageListener {

	final VideoLiveManager manager;

	RoomInfoHandler(VideoLiveManager manager) {
		this.manager = manager;
	}

	@Override
	public void onSuccess(VideoLiveManager.Request request, byte[] result) {
		try {
			GetSybRoomInfoRsp rsp = new Wire().parseFrom(result, GetSybRoomInfoRsp.class);
			if (rsp.result != null && rsp.result == 0) {
				manager.notifyNormal(15, rsp);
			} else {
				manager.notifyNormal(16, rsp.result == null ? -1 : rsp.result);
			}
		} catch (Exception e) {
			DLog.error("VideoLiveManager", "room info parse error:" + e);
			manager.notifyNormal(16, -1);
		}
	}

	@Override
	public void onFailed(VideoLiveManager.Request request, int errCode) {
		manager.notifyNormal(16, errCode);
	}
}
