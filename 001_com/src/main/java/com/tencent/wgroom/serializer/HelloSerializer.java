/*
 * Builds and decodes the chat-room hello request for one room. getRequestBody fills the request
 * from the stored room and from RoomProxyV2's app config. parseResponse either records the next
 * hello interval or sets the error fields and throws.
 */
package com.tencent.wgroom.serializer;

import com.google.gson.Gson;
import com.qt.qq.middle_chatroommgr.ChatRoomHelloReq;
import com.qt.qq.middle_chatroommgr.ChatRoomHelloRsp;
import com.qt.qq.middle_chatroommgr.chatroommgrsvr_cmd_types;
import com.qt.qq.middle_chatroommgr.middle_chatroommgr_subcmd_types;
import com.tencent.common.log.TLog;
import com.tencent.wglogin.framework.error.ProtoErrors;
import com.tencent.wglogin.wgaccess.WGASerializer;
import com.tencent.wgroom.RoomProxyV2;
import com.tencent.wgroom.utils.ByteStringUtils;

import java.io.IOException;

public class HelloSerializer extends WGASerializer {

	public int nextHelloTimespan;
	public int errorCode;
	public String errorMessage;

	public boolean succeeded;

	long roomId;

	int roomType;

	public HelloSerializer(long roomId, boolean isLecture) {
		this.roomId = roomId;
		// A true isLecture maps to room type 0 and false maps to 1, the same mapping
		// RoomBroadcastSerializer uses.
		this.roomType = isLecture ? 0 : 1;
	}

	@Override
	protected void parseResponse(byte[] bytes) throws IOException {
		ChatRoomHelloRsp rsp = ChatRoomHelloRsp.ADAPTER.decode(bytes);
		String errMsg = ByteStringUtils.utf8OrEmpty(rsp.err_msg);
		TLog.e("WGRoomV2", "HelloSerializer result=" + rsp.result + ",error message: " + errMsg);
		// errorCode and errorMessage are set before RESULT_FAILED is thrown, so callers can read
		// them after the failure. succeeded and nextHelloTimespan are set only when result is 0.
		if (rsp.result != 0) {
			errorCode = rsp.result;
			errorMessage = errMsg;
			throw ProtoErrors.RESULT_FAILED.toException();
		}
		succeeded = true;
		nextHelloTimespan = rsp.next_hello_timespan;

	}

	@Override
	public int getCommand() {
		return chatroommgrsvr_cmd_types.CMD_MIDDLE_CHAT_ROOM_MGR.getValue();
	}

	@Override
	public int getSubCommand() {
		return middle_chatroommgr_subcmd_types.SUBCMD_CHAT_ROOM_HELLO.getValue();
	}

	@Override
	protected byte[] getRequestBody() {
		ChatRoomHelloReq.Builder builder = new ChatRoomHelloReq.Builder();
		builder.biz_id = RoomProxyV2.getInstance().getAppConfig().getChannelType();
		builder.biz_type = ServerConfig.bizType;
		// The app config's user id string must parse as a long; otherwise Long.parseLong throws
		// NumberFormatException while the body is being built.
		builder.user_id = Long.parseLong(RoomProxyV2.getInstance().getAppConfig().getUserId());
		builder.client_type = RoomProxyV2.getInstance().getAppConfig().getStatus();
		builder.room_id = roomId;
		builder.room_type = roomType;
		builder.screen_text = 0;
		TLog.e("WGRoomV2", "HelloSerializer getRequestBody " + new Gson().toJson(builder));
		return builder.build().encode();
	}

}
