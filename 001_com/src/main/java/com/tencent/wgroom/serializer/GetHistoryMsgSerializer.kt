/*
 * Requests a room's stored chat messages from the chat room manager service. createRequestBody
 * encodes the room id and message type into a GetRoomHistoryMsgReq, and parseResponse decodes the
 * reply, keeping its message list only when the result code is 0. getCmd and getSubcmd give the
 * command pair that the WGASerializer base uses to address the request.
 */
package com.tencent.wgroom.serializer

import com.qt.qq.middle_chatroommgr.GetRoomHistoryMsgReq
import com.qt.qq.middle_chatroommgr.GetRoomHistoryMsgRsp
import com.qt.qq.middle_chatroommgr.MsgItem
import com.qt.qq.middle_chatroommgr.chatroommgrsvr_cmd_types
import com.qt.qq.middle_chatroommgr.middle_chatroommgr_subcmd_types
import com.tencent.common.log.TLog
import com.tencent.wglogin.framework.error.ProtoErrors
import com.tencent.wglogin.wgaccess.WGASerializer
import com.tencent.wgroom.RoomProxyV2
import com.tencent.wgroom.utils.ByteStringUtils

/**
 * @Description: 获取房间历史聊天记录
 */
class GetHistoryMsgSerializer(
    private var roomId: Long,
    private var msgType: Int) : WGASerializer() {


    /**
     * Stays 0 for every request, because nothing in this class assigns it.
     */
    private var roomType = 0
    private var received = false

    /**
     * Starts as an empty list, so it holds a value even before any reply arrives.
     */
    private var msgList: List<MsgItem>? = ArrayList()

    override fun createRequestBody(): ByteArray {
        return GetRoomHistoryMsgReq.Builder().apply {
            biz_id = RoomProxyV2.getInstance().appConfig.channelType
            biz_type = ServerConfig.bizType
            room_id = roomId
            room_type = roomType
            msg_type = msgType
        }.build().encode()
    }

    override fun parseResponse(data: ByteArray?) {
        val rsp = GetRoomHistoryMsgRsp.ADAPTER.decode(data)
        // Any nonzero result, such as 5, is logged with the server's error text and raised as a
        // business error, so received and msgList keep their earlier values.
        if(rsp.result != 0) {
            TLog.e("WGRoomV2", "GetHistoryMsgSerializer result=${rsp.result},error message: ${ByteStringUtils.utf8OrEmpty(rsp.err_msg)}")
            throw ProtoErrors.BUSINESS_ERROR.toException()
        }
        received = true
        msgList = rsp.msg_list
    }

    override fun getSubcmd(): Int {
        return middle_chatroommgr_subcmd_types.SUBCMD_GET_ROOM_HISTORY_MSG.value
    }

    override fun getCmd(): Int {
        return chatroommgrsvr_cmd_types.CMD_MIDDLE_CHAT_ROOM_MGR.value
    }

}
