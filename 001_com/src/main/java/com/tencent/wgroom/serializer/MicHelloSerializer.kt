/*
 * Builds and reads one microphone heartbeat for a room. createRequestBody sends the user, room,
 * third id, mic position and voice type. parseResponse stores the server's result code and the
 * interval until the next heartbeat, and callers read these through getResult and
 * getNextHelloTimespan once the reply is parsed. Unlike the other serializers here, a nonzero
 * result does not throw.
 */
package com.tencent.wgroom.serializer

import com.google.gson.Gson
import com.qt.qq.middle_chatroommgr.UserMicrophoneHelloReq
import com.qt.qq.middle_chatroommgr.UserMicrophoneHelloRsp
import com.qt.qq.middle_chatroommgr.chatroommgrsvr_cmd_types
import com.qt.qq.middle_chatroommgr.middle_chatroommgr_subcmd_types
import com.tencent.common.log.TLog
import com.tencent.wglogin.wgaccess.WGASerializer
import com.tencent.wgroom.RoomProxyV2
import com.tencent.wgroom.utils.ByteStringUtils

/**
 * @Description: 用户麦克风心跳
 */
class MicHelloSerializer(
    private var roomId: Long,
    private var micEnabled: Boolean,
    private var thirdId: Long,
    private var ext_info: String,
    private val micPos: Int,
    private val voiceType: Int) : WGASerializer() {

    private val logTag = "MicBeatManager"
    private var roomType: Int = 0

    /**
     * micEnabled sets the room type: true gives 0 and false gives 1.
     */
    init {
        roomType = if (micEnabled) {
            0
        } else {
            1
        }
    }

    private var succeeded = false
    private var result: Int = 0
    private var nextHelloTimespan: Int = 0
    fun getResult(): Int {
        return result
    }
    fun getNextHelloTimespan(): Int{
        return nextHelloTimespan
    }
    /**
     * Every decoded reply is recorded whatever its result, so a caller must check getResult. If
     * decoding throws, result and nextHelloTimespan keep their defaults of 0.
     */
    override fun parseResponse(data: ByteArray) {
        val rsp = UserMicrophoneHelloRsp.ADAPTER.decode(data)
        if (rsp.result != 0 && rsp.result != 110) {
            TLog.e(
                logTag,
                "MicHelloSerializer result=${rsp.result},error message: ${ByteStringUtils.utf8OrEmpty(
                    rsp.err_msg
                )} roomId = ${roomId} third_id = ${thirdId}"
            )
        } else {
            TLog.e(
                logTag,
                "MicHelloSerializer result=${rsp.result},error message: ${ByteStringUtils.utf8OrEmpty(
                    rsp.err_msg
                )} roomId = ${roomId} third_id = ${thirdId}"
            )
        }
        // Set after logging for every code, including 0 and 110.
        result = rsp.result
        nextHelloTimespan = rsp.next_hello_timespan
        succeeded = true
    }

    override fun getCmd(): Int {
        return chatroommgrsvr_cmd_types.CMD_MIDDLE_CHAT_ROOM_MGR.value
    }

    override fun getSubcmd(): Int {
        return middle_chatroommgr_subcmd_types.SUBCMD_USER_MICROPHONE_HELLO.value
    }

    override fun createRequestBody(): ByteArray {
        return UserMicrophoneHelloReq.Builder().apply {
            biz_id = RoomProxyV2.getInstance().appConfig.channelType
            biz_type = ServerConfig.bizType
            // userId must be set and must parse as a number, because the !! throws on null and
            // toLong throws on text that is not numeric.
            user_id = RoomProxyV2.getInstance().appConfig.userId!!.toLong()
            client_type = RoomProxyV2.getInstance().appConfig.status
            room_id = roomId
            room_type = roomType
            third_id = thirdId
            // The qualified name is needed because the builder has its own ext_info field, which
            // would shadow the constructor property inside apply.
            ext_info = ByteStringUtils.toByteString(this@MicHelloSerializer.ext_info)
            mic_pos = micPos
            voice_type = voiceType
            tcloud_id = 0
        }.apply {
            // Logs the filled builder as JSON before build, so the log shows the field values that
            // are about to be encoded.
            TLog.e(logTag, "MicHelloSerializer getRequestBody ${Gson().toJson(this)}")
        }.build().encode()
    }
}
