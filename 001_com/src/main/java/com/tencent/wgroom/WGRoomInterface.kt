/*
 * Declares the contract for a room client: init, sending messages and broadcasts, entering,
 * requesting, querying and exiting rooms, lifecycle controls and state getters. Most operations
 * report their outcome through an Int error-code callback rather than a return value.
 */
package com.tencent.wgroom

import android.app.Application
import android.content.Context
import com.tencent.wgroom.Service.WGSMsgBody
import com.tencent.wgroom.Service.WGSMsgRsp
import com.tencent.wgroom.sdk.WGBroadcastMsg
import com.tencent.wgroom.sdk.WGRoomCallBackListener

interface WGRoomInterface {
    /**
     * The result callback is non-nullable here, so callers must always supply one, unlike sendMsg,
     * enterRoom and the other room calls.
     */
    fun init(application: Application, debug: Boolean, result: (err: Int?) -> Unit)
    fun sendMsg(msg: WGSMsgBody,  result: ((err: Int?, result: WGSMsgRsp?) -> Unit)?)
    fun sendBroadcast(msgStr: WGBroadcastMsg)
    fun registerCallBackListener(listener: WGRoomCallBackListener)
    /**
     * Only appid, sig and role are required; the nullable callback receives an Int error plus a
     * String-to-String map.
     */
    fun enterRoom(roomId: String?,
                  uin: Long?,
                  appid: Long,
                  sig: String,
                  role: Int,
                  streamEncodeType: String?,
                  context: Context?,
                  config: Map<String, String>?,
                  result: ((err: Int?, errMsg: Map<String, String>?) -> Unit)?)
    /**
     * Unlike enterRoom, sig is nullable here.
     */
    fun requestRoom(roomId: String?, uin: Long?,appid: Long, sig: String?, result: ((errCode: Int?) -> Unit)?)
    fun queryRoom(roomId: String?, uin: Long?, result: ((errCode: Int?) -> Unit)?)
    fun setMemberLists(memberList: List<String>, deleteList:List<String>)
    fun isSupported(feature: Int): Boolean
    fun getState(): Int
    fun getStateOf(module: Int): Int
    fun exitRoom(roomId: String?, uin: Long?, appid: Long, sig: String?,result: ((errCode: Int?) -> Unit)?)
    fun getRoomStatus(): Int
    fun setRoomStatus(status: Int)
    fun release()
    fun start()
    fun stop()
    fun pause()
    fun resume()
    fun reset()
    fun flush()
    fun getLastError(): Int
    fun getLevel(): Int
    fun getRoleType(): Int?
    fun getRoomId(): Int?
    fun getNetworkType(): Int?
    fun getMemberCount(): Int?
    fun isConnected(): Boolean
    /**
     * Read-only property, so implementers may back it with a val or a getter.
     */
    val sdkAppId: Long
    fun getMode(): Int

}
