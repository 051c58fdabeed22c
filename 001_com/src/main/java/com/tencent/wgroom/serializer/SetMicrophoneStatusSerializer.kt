/*
 * Sends one request that sets a user's microphone status in a room and checks the server's answer.
 * createRequestBody encodes the user, room, status, third id and extra info into a
 * SetMicrophoneStatusReq. parseResponse logs every result and then throws a business error when
 * the result is nonzero. getCmd and getSubcmd give the command pair used to route the request.
 */
package com.tencent.wgroom.serializer

import com.google.gson.Gson
import com.qt.qq.middle_chatroommgr.SetMicrophoneStatusReq
import com.qt.qq.middle_chatroommgr.SetMicrophoneStatusRsp
import com.qt.qq.middle_chatroommgr.chatroommgrsvr_cmd_types
import com.qt.qq.middle_chatroommgr.middle_chatroommgr_subcmd_types
import com.tencent.common.log.TLog
import com.tencent.wglogin.framework.error.ProtoErrors
import com.tencent.wglogin.wgaccess.WGASerializer
import com.tencent.wgroom.RoomProxyV2
import com.tencent.wgroom.utils.ByteStringUtils

/**
 * @Description: 设置开关语音状态
 */
class SetMicrophoneStatusSerializer(
    private var roomId: Long,
    micEnabled: Boolean,
    @get:JvmName("getMicStatus") private var status: Int,
    private var thirdId: Int,
    private var ext_info: String) : WGASerializer() {

    private var roomType: Int = 0

    private var succeeded = false

    /**
     * roomType comes from micEnabled: true gives 0 and false gives 1. micEnabled itself is not
     * kept as a field.
     */
    init {
        roomType = if (micEnabled) {
            0
        } else {
            1
        }
    }

    override fun parseResponse(data: ByteArray) {
        val rsp = SetMicrophoneStatusRsp.ADAPTER.decode(data)
        // Logged before the check, so both failing and successful replies leave the room id,
        // status and third id in the log.
        TLog.e("WGRoomV2", "SetMicrophoneStatusSerializer result=${rsp.result},error message: ${ByteStringUtils.utf8OrEmpty(rsp.err_msg)} roomId = ${roomId} status = $status third_id = $thirdId")
        if (rsp.result != 0) {
            throw ProtoErrors.BUSINESS_ERROR.toException()
        }
        // Reached only when result is 0.
        succeeded = true
    }

    override fun getCmd(): Int {
        return chatroommgrsvr_cmd_types.CMD_MIDDLE_CHAT_ROOM_MGR.value
    }

    override fun getSubcmd(): Int {
        return middle_chatroommgr_subcmd_types.SUBCMD_SET_MICROPHONE_STATUS.value
    }

    override fun createRequestBody(): ByteArray {
        return SetMicrophoneStatusReq.Builder().apply {
            biz_id = RoomProxyV2.getInstance().appConfig.channelType
            biz_type = ServerConfig.bizType
            // userId must be set and must parse as a number, because the !! throws on null and
            // toLong throws otherwise.
            user_id = RoomProxyV2.getInstance().appConfig.userId!!.toLong()
            client_type = RoomProxyV2.getInstance().appConfig.status
            room_id = roomId
            room_type = roomType
            // Qualified names are needed inside apply, because the builder's own status and
            // third_id fields would otherwise shadow the constructor values.
            status = this@SetMicrophoneStatusSerializer.status
            // The Int third id is widened to Long, so no value is lost.
            third_id = this@SetMicrophoneStatusSerializer.thirdId.toLong()
            ext_info = ByteStringUtils.toByteString(this@SetMicrophoneStatusSerializer.ext_info)
        }.apply {
            TLog.e("WGRoomV2", "SetMicrophoneStatusSerializer getRequestBody ${Gson().toJson(this)}")
        }.build().encode()
    }
}
