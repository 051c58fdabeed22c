/*
 * Builds and decodes one request for a range of a room's message history on the room message
 * server. The constructor stores the query. getCommand and getSubCommand give the server route.
 * getRequestBody encodes the stored query, and parseResponse decodes the reply into the public
 * fields.
 */
package com.tencent.wgroom.serializer;

import com.qt.qq.middle_roommsgsvr.GetHisMsgByRangeReq;
import com.qt.qq.middle_roommsgsvr.GetHisMsgByRangeRsp;
import com.qt.qq.middle_roommsgsvr.MsgInfoItem;
import com.qt.qq.middle_roommsgsvr.middle_roommsgsvr_subcmd_types;
import com.qt.qq.middle_roommsgsvr.roommsgsvr_cmd_types;
import com.tencent.wglogin.wgaccess.WGASerializer;

import java.io.IOException;
import java.util.List;

public class GetHistoryMsgByRangeSerializer extends WGASerializer {

    private long roomId;
    private long channelId;
    private long lastMsgId;
    private long startId;
    private int roomType;
    private int num;
    private long userId;
    private int userType;
    private int adminType;

    /**
     * result is set from every decoded reply. msgList, unreadCount and nextStartId are set only
     * when result is 0; otherwise they keep their earlier values, which are null or 0 on a fresh
     * object.
     */
    public int result;
    public List<MsgInfoItem> msgList;
    public int unreadCount;
    public long nextStartId;

    public GetHistoryMsgByRangeSerializer(long roomId, long channelId, long lastMsgId, long startId, int roomType, int num, long userId, int userType, int adminType) {
        this.roomId = roomId;
        this.channelId = channelId;
        this.lastMsgId = lastMsgId;
        this.startId = startId;
        this.roomType = roomType;
        this.num = num;
        this.userId = userId;
        this.userType = userType;
        this.adminType = adminType;
    }

    @Override
    protected void parseResponse(byte[] bytes) throws IOException {
        GetHisMsgByRangeRsp rsp = GetHisMsgByRangeRsp.ADAPTER.decode(bytes);

        result = rsp.result;

        if (rsp.result == 0) {
            msgList = rsp.msg_list;
            unreadCount = rsp.unread_count;
            nextStartId = rsp.next_start_id;
        }

    }

    @Override
    public int getCommand() {
        return roommsgsvr_cmd_types.CMD_MIDDLE_ROOMMSGSVR.getValue();
    }

    @Override
    public int getSubCommand() {
        return middle_roommsgsvr_subcmd_types.SUBCMD_GET_HIS_MSG_BY_RANGE.getValue();
    }

    @Override
    protected byte[] getRequestBody() {
        GetHisMsgByRangeReq.Builder builder = new GetHisMsgByRangeReq.Builder();
        // Reads the static ServerConfig.bizId directly, which stays 0 until ServerConfig.getAppId
        // has run.
        builder.biz_id = ServerConfig.bizId;
        builder.biz_type = ServerConfig.bizType;
        builder.room_id = roomId;
        builder.room_type = roomType;
        // channelId, startId and lastMsgId are narrowed from long to int by a plain cast, which
        // keeps only the low 32 bits; for example, 4294967297 is sent as 1.
        builder.channel_id = (int) channelId;
        builder.start_id = (int) startId;
        builder.user_id = userId;
        builder.user_type = userType;
        builder.admin_type = adminType;
        builder.num = num;
        builder.last_msg_id = (int) lastMsgId;
        return builder.build().encode();
    }
}
