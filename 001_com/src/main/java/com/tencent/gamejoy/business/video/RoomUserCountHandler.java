package com.tencent.gamejoy.business.video;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.app.DLog;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetRoomUserCntRsp;

/**
 * Decodes the rooms' user counts: event 11 carries the GetRoomUserCntRsp, event 12 the error
 * code; the caller's listener goes along as the second parameter so that it can tell its answer
 * apart.
 */
class RoomUserCountHandler implements VideoLiveManager.OnMessageListener {

	final VideoLiveManager manager;
	final Object listener;

	RoomUserCountHandler(VideoLiveManager manager, Object listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onSuccess(VideoLiveManager.Request request, byte[] result) {
		try {
			GetRoomUserCntRsp rsp = new Wire().parseFrom(result, GetRoomUserCntRsp.class);
			if (rsp.result != null && rsp.result == 0) {
				manager.notifyNormal(11, rsp, listener);
			} else {
				manager.notifyNormal(12, rsp.result == null ? -1 : rsp.result, listener);
			}
		} catch (Exception e) {
			DLog.error("VideoLiveManager", "room user count parse error:" + e);
			manager.notifyNormal(12, -1, listener);
		}
	}

	@Override
	public void onFailed(VideoLiveManager.Request request, int errCode) {
		manager.notifyNormal(12, errCode, listener);
	}
}
