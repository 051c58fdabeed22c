/*
 * Serves live-room data over two separate network paths. The first path builds ProtocolRequest
 * objects for room info, follow and room user number, and sends them through
 * GameJoyProtocolManager with this object as listener; the callbacks turn command codes into
 * numbered events for "VideoLive" observers. The second path encodes protobuf request bodies,
 * sends them straight to NetworkEngine with buildRequest, and hands each raw reply to an
 * OnMessageListener through a ResponseHandler. Only the user-number request is kept as state, so
 * it can be resent or cancelled.
 */
package com.tencent.gamejoy.business.video;

import android.os.Handler;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.FollowRequest;
import com.tencent.gamejoy.protocol.business.GetLiveRoomInfoRequest;
import com.tencent.gamejoy.protocol.business.GetLiveRoomUserNumRequest;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetLiveRoomListReq;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetRoomUserCntReq;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetSybRoomInfoReq;
import com.tencent.mgcproto.videogiftsysmsgsvr.profilesvr_syblive_cmd;
import com.tencent.mgcproto.videogiftsysmsgsvr.profilesvr_syblive_subcmd;
import com.tencent.qt.base.net.DefaultHandler;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.NetworkEngine;

import java.util.List;

public class VideoLiveManager extends Observable implements ProtocolRequestListener {
	private static VideoLiveManager instance = new VideoLiveManager();

	public static VideoLiveManager getInstance() {
		return instance;
	}

	public VideoLiveManager() {
		super("VideoLive");
	}

	public void requestRoomInfo(Handler handler, String playId, int sourceType) {
		GetLiveRoomInfoRequest request = new GetLiveRoomInfoRequest(handler,
				playId, sourceType);
		request.setListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	/**
	 * Holds the single user-number request that requestRoomUserNum reuses. It is null before first
	 * use and after cancelRoomUserNumRequest.
	 */
	private GetLiveRoomUserNumRequest userNumRequest = null;

	public void cancelRoomUserNumRequest() {
		if (userNumRequest != null) {
			GameJoyProtocolManager.getInstance().cancelRequest(userNumRequest);
			// Clearing the field makes the next requestRoomUserNum build a new request with its
			// own arguments.
			userNumRequest = null;
		}
	}

	public void requestFollow(Handler handler, long followID, int addFollow,
			Object... objects) {
		FollowRequest request = new FollowRequest(handler, followID, addFollow);
		// The varargs array is stored on the request under the key "addFollow", so it travels with
		// the request object that the listener callbacks receive.
		request.putExtraDatas("addFollow", objects);
		request.setListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	/**
	 * 获取直播列表的在线人数
	 */
	public void forwardRoomUserCount(Handler handler, int gameType,
			List<Integer> strategyPlayId, Object listener) {
		// Only the room id list and listener reach the raw request path; the returned Request
		// handle is not kept.
		buildRoomUserCountRequest(strategyPlayId, listener);
	}

	public void requestRoomUserNum(Handler handler, int playId, int sourceType) {
		// The request is built only once. Later calls resend the same object with the handler,
		// sourceType and playId of the first call until the request is cancelled.
		if (userNumRequest == null) {
			userNumRequest = new GetLiveRoomUserNumRequest(handler, sourceType,
					playId);
			userNumRequest.setListener(this);
		}
		GameJoyProtocolManager.getInstance().sendRequest(userNumRequest);
	}

	/**
	 * Carries the command, subcommand and encoded body for the NetworkEngine path. The enclosing
	 * class reads its private fields directly.
	 */
	public static class Request {
		private int cmd;
		private int subCmd;
		private byte[] payload;

		public Request(int cmd, int subCmd, byte[] payload) {
			this.cmd = cmd;
			this.subCmd = subCmd;
			this.payload = payload;
		}
	}

	public interface OnMessageListener {
		void onSuccess(Request request, byte[] result);

		void onFailed(Request request, int errCode);
	}

	/**
	 * Each send gets a new ResponseHandler, which pairs the reply with this particular Request and
	 * listener.
	 */
	public void sendRequest2(Request request, OnMessageListener listener) {
		NetworkEngine.shareEngine().sendRequest(request.cmd, request.subCmd,
				request.payload, new ResponseHandler(request, listener));
	}

	/**
	 * Despite the name, this also sends at once. The returned Request is only a handle that
	 * callers can compare against the one passed to their listener.
	 */
	public Request buildRequest(int cmd, int subCmd, byte[] payload,
			OnMessageListener listener) {
		Request request = new Request(cmd, subCmd, payload);
		sendRequest2(request, listener);
		return request;
	}

	/**
	 * Adapts engine callbacks to OnMessageListener. It always reports the wrapper Request that was
	 * captured at send time, never the engine's own request object.
	 */
	private class ResponseHandler extends DefaultHandler {

		private final OnMessageListener listener;
		private final Request request;

		public ResponseHandler(Request request, OnMessageListener listener) {
			this.request = request;
			this.listener = listener;
		}

		@Override
		public void onMessage(com.tencent.qt.base.net.Request request_,
				Message message) {
			// The listener gets the raw payload bytes and must decode them itself.
			listener.onSuccess(request, message.payload);
		}

		@Override
		public void onTimeout(com.tencent.qt.base.net.Request request_) {
			// A timeout is reported as error code 1, and it is the only way this handler reaches
			// onFailed.
			listener.onFailed(request, 1);
		}
	}

	public Request buildRoomInfoRequest(int roomId, long bussinessContext) {
		return buildRequest(
				profilesvr_syblive_cmd.CMD_PROFILESVR_SYBLIVE.getValue(),
				profilesvr_syblive_subcmd.SUBCMD_GET_SYB_ROOM_INFO.getValue(),
				encodeRoomInfoReq(roomId, bussinessContext),
				new RoomInfoHandler(this));
	}

	public Request buildRoomListRequest(long typeid, int sourceType) {
		return buildRequest(
				profilesvr_syblive_cmd.CMD_PROFILESVR_SYBLIVE.getValue(),
				profilesvr_syblive_subcmd.SUBCMD_GET_LIVE_ROOM_LIST.getValue(),
				encodeRoomListReq(typeid, sourceType), new RoomListHandler(
						this));
	}

	public Request buildRoomUserCountRequest(List<Integer> roomList,
			Object listener) {
		return buildRequest(0x0301,
				81,
				encodeRoomUserCountReq(roomList), new RoomUserCountHandler(
						this, listener));
	}

	/***************************************************************************************************************************************************************************
	 * 请求封包
	 * 
	 */
	private byte[] encodeRoomInfoReq(int roomId, long bussinessContext) {
		GetSybRoomInfoReq.Builder builder = new GetSybRoomInfoReq.Builder();
		// The user id is read from the login manager when the body is encoded, so it reflects
		// whoever is logged in at send time.
		builder.user_id = MainLogicCtrl.sybLoginManager.getUin();
		builder.roomid = roomId;
		builder.client_type = 301;
		builder.bussiness_context(bussinessContext);
		return builder.build().toByteArray();
	}

	private byte[] encodeRoomListReq(long typeid, int sourceType) {
		GetLiveRoomListReq.Builder builder = new GetLiveRoomListReq.Builder();
		builder.user_id(typeid);
		builder.source_type(sourceType);
		return builder.build().toByteArray();
	}

	private byte[] encodeRoomUserCountReq(List<Integer> strategyPlayId) {
		GetRoomUserCntReq.Builder builder = new GetRoomUserCntReq.Builder();
		builder.roomid_list(strategyPlayId);
		return builder.build().toByteArray();

	}

	@Override
	public void onRequestSucessed(int cmd, ProtocolRequest request,
			ProtocolResponse response) {

		// Success events are odd numbers, and each failure event below is the next even one; for
		// example, 5017 gives 1 here and 2 on failure. For 360, observers get the request itself
		// rather than a response body.
		switch (cmd) {
		case 157:
			notifyNormal(5,
					response.getBusiResponse());
			break;
		case 360:
			notifyNormal(9, request);
			break;
		case 5017:
			notifyNormal(1,
					response.getBusiResponse());
			break;

		case 5050:
			notifyNormal(11,
					response.getBusiResponse());
			break;

		}
	}

	@Override
	public void onRequestFailed(int cmd, ProtocolRequest request,
			ProtocolResponse response) {
		// Every failure is logged with its command, including commands that the switch ignores.
		DLog.error("VideoLiveManager", "onRequestFailed cmd:" + cmd);
		switch (cmd) {
		case 157:
			notifyNormal(6,
					response.getBusiResponse());
			break;
		case 360:
			notifyNormal(10, request);
			break;
		case 5017:
			notifyNormal(2,
					response.getBusiResponse());
			break;

		case 5050:
			notifyNormal(12,
					response.getBusiResponse());
			break;
		}
	}

}
