/*
 * Builds and decodes one room broadcast request to the room message server. The constructor stores
 * the room, broadcast type and texts. getRequestBody adds business values from RoomProxyV2's app
 * config and ServerConfig and encodes both texts as UTF-8.
 */
package com.tencent.wgroom.serializer;

import com.qt.qq.middle_roommsgsvr.OnlineBroadcastReq;
import com.qt.qq.middle_roommsgsvr.OnlineBroadcastRsp;
import com.qt.qq.middle_roommsgsvr.middle_roommsgsvr_subcmd_types;
import com.qt.qq.middle_roommsgsvr.roommsgsvr_cmd_types;
import com.tencent.common.log.TLog;
import com.tencent.wglogin.wgaccess.WGASerializer;
import com.tencent.wgroom.RoomProxyV2;
import com.tencent.wgroom.utils.ByteStringUtils;

import java.io.IOException;

public class RoomBroadcastSerializer extends WGASerializer {
	long roomId;
	int roomType;
	int broadcastType;
	String content;
    /**
     * Holds the decoded reply whatever its result, so callers read response.result to learn
     * whether the broadcast was accepted.
     */
    public OnlineBroadcastRsp response;
	String msgBody;
	public boolean done;
	public RoomBroadcastSerializer(long roomId, boolean isLecture, int broadcastType, String content, String msgBody) {
		this.roomId = roomId;
		this.roomType = isLecture ? 0 : 1;
		this.broadcastType = broadcastType;
		this.content = content;
		this.msgBody = msgBody;
	}
	

	@Override
	protected void parseResponse(byte[] bytes) throws IOException {
		response = OnlineBroadcastRsp.ADAPTER.decode(bytes);
        if (response.result != 0) {
            TLog.e("WGRoomV2", "RoomBroadcastSerializer result=" + response.result + ",error message: " + ByteStringUtils.utf8OrEmpty(response.err_msg));
        }
        // done becomes true after any reply decodes, including one with a non-zero result, because
        // a failure is only logged here and not thrown.
        done = true;
	}

	@Override
    public int getCommand() {
        return roommsgsvr_cmd_types.CMD_MIDDLE_ROOMMSGSVR.getValue();
    }

    @Override
    public int getSubCommand() {
        return middle_roommsgsvr_subcmd_types.SUBCMD_ROOM_BROADCAST.getValue();
    }
	

	@Override
	protected byte[] getRequestBody() {
		OnlineBroadcastReq.Builder req = new OnlineBroadcastReq.Builder();
		req.biz_id = RoomProxyV2.getInstance().getAppConfig().getChannelType();
		req.biz_type = ServerConfig.bizType;
		req.client_type = RoomProxyV2.getInstance().getAppConfig().getStatus();
		req.room_id = roomId;
		req.room_type = roomType;
		req.broadcast_type = broadcastType;
		// A null content or msgBody becomes a null ByteString in the builder field instead of
		// throwing.
		req.content = ByteStringUtils.toByteString(content);
		req.msg_body = ByteStringUtils.toByteString(msgBody);
		return req.build().encode();

	}

}
