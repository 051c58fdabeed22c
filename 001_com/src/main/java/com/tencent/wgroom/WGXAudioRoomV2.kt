/*
 * Adapts WGRoomInterface onto one WGXAudioRoomHelperV2. The helper is created by enterRoom,
 * replaced when a different room is entered and dropped by releaseHelper. Nearly every other
 * method forwards to it and returns a fallback such as -1 when it is absent. Background music is a
 * playlist driven by a CountDownTimer sized to each track. When the timer finishes, the next
 * existing file is played, the timer restarts and a "music_loop_play" broadcast is sent. The
 * timer, musicPosition, musicIndex and currentMusicPath are shared by the start, stop, release and
 * setMemberLists paths, so the order of those calls decides whether playback resumes or restarts.
 */
package com.tencent.wgroom

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log

import com.tencent.common.log.TLog
import com.tencent.wgroom.Service.WGSMsgBody
import com.tencent.wgroom.Service.WGSMsgRsp
import com.tencent.wgroom.gvoice.GVoiceHelper
import com.tencent.wgroom.sdk.WGBroadcastMsg
import com.tencent.wgroom.sdk.WGRoomCallBackListener

import java.io.File
import java.io.Serializable

import kotlin.jvm.JvmField

class WGXAudioRoomV2: WGRoomInterface{

    val logTag = "WGXAudioRoomV2"
    var context: Context? = null
        private set
    var roomHelper: WGXAudioRoomHelperV2?  = null
        private set
    private var recordState: Int? = 0
    private var playState: Int? = 0

    private var joined = false

    /**
     * Null whenever no track is timed; stopBGMusicTimer cancels and clears it before each new
     * timer is built, so at most one timer runs.
     */
    private var bgMusicTimer: CountDownTimer? = null
    /**
     * Milliseconds left on the current timer, refreshed every tick; kept by a resume-style stop so
     * stop() can continue from it, and reset to 0 otherwise.
     */
    private var musicPosition: Long = 0
    private var filePathList: List<String>? = null
    private var musicDataList: List<String>? = null
    /**
     * Index into filePathList, also used to read musicDataList, which is why setMemberLists
     * demands lists of equal length.
     */
    private var musicIndex: Int = 0
    private var currentMusicPath: String = ""

    /**
     * Stops a second pause() from overwriting the saved volumes with the zeros set by the first.
     */
    private var pausingAudio = false
    private var savedMicVolume = 0
    private var savedPlayVolume = 0

    /**
     * Reports the helper's joined room id, or -1 when no room helper exists.
     */
    override val sdkAppId: Long get() {
        if (this.roomHelper == null) {
            TLog.i(logTag, "getRoomId roomHelper == null")
            return (-1).toLong()
        }

        TLog.v(logTag, "getRoomId roomHelper.getRoomId()")
        return roomHelper!!.getJoinedRoomId()
    }

    /**
     * Invalid ids or role return without calling back. The same joined room reports success at
     * once, and a previous room still in JoinRooming is refused with CALCLE. Otherwise any
     * previous room is quit and a new helper joins, owning the callback.
     */
    override fun enterRoom(uid: String?, roomId: Long?, sdkappid: Long, app_key: String, type: Int,
                           accountKey: String?, context: Context?,
                           data: Map<String, String>?,
                           callback: ((code: Int?, data: Map<String, String>?) -> Unit)?) {

        // Stored before validation, so even a rejected call replaces the saved context; only the
        // application context is kept.
        this.context = context?.applicationContext

        if (roomId == null || uid == null || accountKey == null) {
            TLog.e(logTag, "joinRoom userid or roomid or gvoice_token or ac is null")
            return
        }

        if (type != WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode() &&
            type != WGRoomConst.GCloudVoiceMemberRole.Audience.getCode()){
            TLog.e(logTag, "role 不合法")
            return
        }


        // With no helper the left side is null, which never equals the non-null roomId.
        if (roomHelper?.getJoinedRoomId() == roomId) {
            callback?.invoke(RetCode.SUCESS.ordinal, data)
            TLog.e(logTag, "已经进过该房间")
            return
        }
        if (roomHelper != null) {
            TLog.e(logTag, "pre room not destroy")
            val currentRoomState: GVoiceHelper.RoomSessionState? = GVoiceHelper.getInstance(this.context).currentRoomState
            // A join still in progress is not interrupted; the old helper stays and the new
            // request is cancelled.
            if (GVoiceHelper.RoomSessionState.JoinRooming == currentRoomState) {
                TLog.e(logTag, "currentRoomState == GVoiceHelper.RoomSessionState.JoinRooming  上一个房间还没加入成功")
                callback?.invoke(RetCode.CALCLE.code, data)
                return
            }
            roomHelper?.quitRoom3()
            TLog.e(logTag, "pre room quit")

            // The non-null assertion on context throws if the caller passed null, after the old
            // room has already been quit.
            roomHelper = WGXAudioRoomHelperV2(context!!, roomId, uid, this)
            roomHelper?.joinRoom(accountKey, sdkappid, type, context,
                    data, callback, 6)
            return
        }
        roomHelper = WGXAudioRoomHelperV2(context!!, roomId, uid, this)
        roomHelper?.joinRoom(accountKey, sdkappid, type, context,
                data, callback, 6)

    }

    /**
     * With no helper this returns without invoking the callback; a different room id gets CALCLE.
     */
    override fun requestRoom(userid: String?, roomId: Long?, sdkappid: Long, accountKey: String?, callback: ((Int?) -> Unit)?) {
        // 上麦
        if (roomHelper == null) {
            return
        }
        if (roomHelper?.getRoomId() != roomId) {
            callback?.invoke(RetCode.CALCLE.code)
            return
        }
        roomHelper?.takeMicOrCPos(callback)
    }

    /**
     * Same guards as requestRoom, then the helper leaves the mic.
     */
    override fun exitRoom(userid: String?, roomId: Long?, sdkappid: Long, accountKey: String?,  callback: ((Int?) -> Unit)?) {
        // 下麦
        if (roomHelper == null) {
            return
        }
        if (roomHelper?.getRoomId() != roomId) {
            callback?.invoke(RetCode.CALCLE.code)
            return
        }
        roomHelper?.leaveMic(callback)
    }

    /**
     * Success is reported whether or not a room existed; roomHelper itself is not cleared here,
     * only by releaseHelper.
     */
    override fun queryRoom(uid: String?, roomId: Long?, callback: ((Int?) -> Unit)?) {
        // 退出当前房间
        stopBGMusicTimer(false)
        if (roomHelper == null) {
            callback?.invoke(RetCode.SUCESS.code)
            return
        }
        roomHelper?.quitRoom3()
        callback?.invoke(RetCode.SUCESS.code)
    }

    /**
     * After this, every forwarding method returns its no-room fallback until enterRoom builds a
     * new helper.
     */
    fun releaseHelper() {
        roomHelper = null
    }

    /**
     * Sets the helper's play volume; true only means a helper existed.
     */
    override fun isSupported(volume: Int):  Boolean {
        if (roomHelper != null) {
            roomHelper?.setPlayVolume(volume)
            return true
        }

        return false
    }

    /**
     * Returns the play volume, or -1 with no helper; pause treats -1 like 0 because it is not
     * positive.
     */
    override fun getState(): Int {
        // 获取房间内播放音量大小
        if (this.roomHelper != null) {
            return this.roomHelper!!.getPlayVolume()
        }
        return -1
    }

    /**
     * Returns the helper's setCaptureVolume result, or -1 with no helper.
     */
    override fun getStateOf(volume: Int): Int {
        // 设置房间内采集音量大小
        if (this.roomHelper != null) {
            return this.roomHelper!!.setCaptureVolume(volume)
        }
        return -1
    }

    override fun getRoomStatus(): Int {
        // 获取采集设备(ctrl或tcl)设置的音量
        if (this.roomHelper != null) {
            return this.roomHelper!!.getCaptureVolume()
        }
        return -1
    }

    override fun getRoleType(): Int? {
        // 获取播放设备(ctrl或tcl)开关状态
        if (this.roomHelper != null) {
            return this.roomHelper!!.getPlayOpenState()
        }
        return WGRoomConst.OpenState.UNKnown.getCode()
    }

    override fun getRoomId(): Int? {
        // 获取麦克风(ctrl或tcl)开关状态
        if (this.roomHelper != null) {
            return this.roomHelper!!.getCaptureOpenState()
        }
        return WGRoomConst.OpenState.UNKnown.getCode()
    }

    /**
     * Null or empty text and a missing helper are rejected here with RetCode.FAILE.ordinal before
     * reaching the helper.
     */
    override fun sendMsg(msg: WGSMsgBody, callback: (((code: Int?, rsp: WGSMsgRsp?) -> Unit))?) {
        // 发送本地消息到房间内

        if (roomHelper == null) {
            TLog.e(logTag, "房间处于退出状态，理论上不应该有发消息的入口")
            callback?.invoke(RetCode.FAILE.ordinal, null)
            return
        }

        if (TextUtils.isEmpty(msg.text)) {
            TLog.e(logTag, "发送的消息为空 请确认后再发送")
            callback?.invoke(RetCode.FAILE.ordinal, null)
            return
        }

        roomHelper?.sendRoomMessage(msg, callback)

    }

    /**
     * The listener goes only to the helper present at call time; with no helper the call does
     * nothing.
     */
    @Synchronized
    override fun registerCallBackListener(listener: WGRoomCallBackListener) {
        roomHelper?.setCallBackListener(listener)
    }

    override fun sendBroadcast(msg: WGBroadcastMsg) {
        roomHelper?.micChangeNotify(msg)
    }

    /**
     * Quits the room and destroys GVoice if it was initialised. Unless freeState is true, the
     * listener gets onStreamAdded with the room id, or 0 if unknown. Success is reported in every
     * case.
     */
    override fun init(activity: Application, freeState: Boolean, callback: (Int?) -> Unit) {
        // 退出房间并销毁GVoice
        stopBGMusicTimer(false)
        this.joined = false
        if (roomHelper == null) {
            if (GVoiceHelper.isInit()) {
                GVoiceHelper.getInstance(activity.applicationContext).destroy()
            }
            callback.invoke(RetCode.SUCESS.code)
            return
        }
        // Read before quitRoom3 so the listener and id of the joined room are still used
        // afterwards.
        val callBackListenerField = roomHelper?.getCallBackListenerField()
        val roomId = roomHelper?.getRoomId()
        roomHelper?.quitRoom3()
        if (!freeState && callBackListenerField != null) {
            callBackListenerField?.onStreamAdded(roomId ?: 0, "")
        }
        if (GVoiceHelper.isInit()) {
            GVoiceHelper.getInstance(activity.applicationContext).destroy()
        }
        callback.invoke(RetCode.SUCESS.code)

    }

    /**
     * Passing false resets musicPosition, so a later stop() times the track from its full length.
     */
    override fun start() {
        // 停止播放背景音乐
        if (roomHelper == null) {
            return
        }
        roomHelper?.stopBgm()

        stopBGMusicTimer(false)
    }

    /**
     * Resumes with the remaining musicPosition if it is positive, else with the full duration of
     * currentMusicPath.
     */
    override fun stop() {
        // 恢复播放背景音乐
        if (roomHelper == null) {
            return
        }
        roomHelper?.resumeBgm()
        startBGMusicTimer(currentMusicPath, true)
    }

    /**
     * Lists of sizes 3 and 3 start playback at index 0; sizes 3 and 2, or any empty list, are
     * ignored.
     */
    override fun setMemberLists(filePathList: List<String>, musicDataList: List<String>) {
        // 设置背景音乐播放列表并从第一首开始播放
        if (filePathList.size <= 0 || musicDataList.size <= 0 || musicDataList.size != filePathList.size) {
            return
        }
        if (roomHelper == null) {
            return
        }
        musicIndex = 0
        this.filePathList = filePathList
        this.musicDataList = musicDataList
        currentMusicPath = filePathList[musicIndex]
        roomHelper?.playBgm(currentMusicPath)
        startBGMusicTimer(currentMusicPath, false)
    }

    override fun setRoomStatus(status: Int) {
        // 设置背景音乐音量
        if (roomHelper == null) {
            return
        }
        roomHelper?.setBgmVolume(status)
    }

    /**
     * Returns the helper's mic-muted flag, false with no helper.
     */
    override fun isConnected(): Boolean {
        // 麦克风是否静音
        if (roomHelper == null) {
            return false
        }
        return roomHelper!!.isMicMuted()
    }

    override fun getMode(): Int {
        if (roomHelper == null) {
            return -1
        }
        return roomHelper!!.muteMic()
    }

    override fun getLevel(): Int {
        if (roomHelper == null) {
            return -1
        }
        return roomHelper!!.unmuteMic()
    }

    /**
     * Passes true so musicPosition survives for stop() to resume from.
     */
    override fun release() {
        // 暂停播放背景音乐
        if (roomHelper == null) {
            return
        }
        roomHelper?.pauseBgm()
        stopBGMusicTimer(true)
    }

    /**
     * Returns 1 with no helper, else the helper's background-music status.
     */
    override fun getLastError(): Int {
        if (roomHelper == null) {
            return 1
        }
        return roomHelper?.getBgmStatus()!!
    }

    /**
     * Returns -1 with no helper, 1 while it waits to join, 0 otherwise.
     */
    override fun getNetworkType(): Int? {
        if (null == roomHelper) {
            return -1
        }
        return if (roomHelper?.isWaitingJoinRoom() == false) 0 else 1
    }

    /**
     * Example: capture 80 and play 60 are saved, then both set to 0; repeated pauses do nothing
     * until resume().
     */
    override fun pause() {
        TLog.i(logTag, "pauseAudioModule pausingAudio = ${pausingAudio}")
        // The exception is created only to log the current call stack and is never thrown.
        TLog.printStackTrace(Exception())
        if (!pausingAudio) {
            pausingAudio = true
            savedMicVolume = getRoomStatus()
            savedPlayVolume = getState()
            if (savedMicVolume > 0) {
                getStateOf(0)
            }
            if (savedPlayVolume > 0) {
                isSupported(0)
            }
        }
    }

    /**
     * Restores only positive saved values, then clears them, so a resume without a prior pause, or
     * a second resume, sets nothing.
     */
    override fun resume() {
        TLog.i(logTag, "resumeAudioModule")
        TLog.printStackTrace(Exception())
        pausingAudio = false
        if (savedMicVolume > 0) {
            getStateOf(savedMicVolume)
        }
        if (savedPlayVolume > 0) {
            isSupported(savedPlayVolume)
        }
        savedMicVolume = 0
        savedPlayVolume = 0
    }

    override fun reset() {
        pause()
    }

    override fun flush() {
        resume()
    }

    override fun getMemberCount(): Int? {
        return RoomProxyV2.VoiceEngine.WGXAUDIO.getCode()
    }


    /**
     * Example: a new 180000 ms track gives a 181000 ms timer, and resuming with 42000 ms left
     * gives 43000 ms. A missing file has duration 0, so its timer runs 1000 ms and then advances.
     */
    private fun startBGMusicTimer(filePath: String, isResumeTimer: Boolean) {
        stopBGMusicTimer(isResumeTimer)
        var time = musicPosition
        // The full duration is measured for a fresh start, or when no remaining time was kept.
        if ((!isResumeTimer || musicPosition <= 0)) {
            time = getMusicDuration(filePath)
        }
        time += 1000
        TLog.e(logTag, "startBGMusicTimer filepath = $filePath" + "time  = $time" + " resume = $isResumeTimer")
        if (time <= 0) {
            return
        }
        this.bgMusicTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                TLog.e(logTag, "startBGMusicTimer onFinish ")
                stopBGMusicTimer(false)
                try {
                    // If any state is gone, the timer is already stopped and the playlist stops
                    // advancing.
                    if (roomHelper == null || filePathList == null || filePathList!!.size <= 0 ||
                            musicDataList == null || musicDataList!!.size <= 0 ||
                            roomHelper!!.getJoinParams() == null || context == null) {
                        return
                    }
                    // Search order with 4 tracks and musicIndex 1: indexes 2, 3, then 0. If none
                    // exists, index 0 is used without a check.
                    var index = musicIndex
                    index += 1
                    var finalIndex = -1
                    for (i in index until filePathList!!.size) {
                        if (File(filePathList!![i]).exists()) {
                            finalIndex = i
                            break
                        }
                        TLog.e(logTag, "onPlayEnd not exists " + filePathList!![i])
                    }
                    if (finalIndex == -1) {
                        //重新查找列表从头至当前位置是否存在可播放文件
                        for (i in 0 until musicIndex) {

                            if (File(filePathList!![i]).exists()) {
                                finalIndex = i
                                break
                            }
                            TLog.e(logTag, "onPlayEnd not exists " + filePathList!![i])
                        }
                    }
                    if (finalIndex == -1) {
                        finalIndex = 0
                    }
                    musicIndex = finalIndex
                    currentMusicPath = filePathList!![musicIndex]
                    roomHelper?.playBgm(currentMusicPath)
                    // Restarts timing for the new track, so the playlist keeps looping.
                    startBGMusicTimer(currentMusicPath, false)
                    try {
                        // Wrapped separately so a failed broadcast leaves the already-started
                        // track and timer running.
                        val intent = Intent("music_loop_play")
                        intent.putExtra("music", musicDataList!![musicIndex])
                        intent.putExtra("channel_id", roomHelper!!.getJoinParams()!!["channel_id"])
                        intent.putExtra("pre_download_list", buildPreDownloadList() as Serializable)
                        context!!.sendBroadcast(intent)
                    } catch (e: Exception) {
                        TLog.printStackTrace(e)
                    }
                } catch (e: RemoteException) {
                    TLog.e(logTag, "startBGMusicTimer onFinish next track failed")
                    TLog.printStackTrace(e)
                }

            }

            override fun onTick(millisUntilFinished: Long) {
                Log.e(logTag, "onTick millisUntilFinished = $millisUntilFinished")
                musicPosition = millisUntilFinished
            }
        }
        this.bgMusicTimer!!.start()

    }

    /**
     * Prepares a MediaPlayer only to read the duration in milliseconds, then releases it; a
     * missing file returns 0.
     */
    private fun getMusicDuration(filePath: String): Long {
        val file = File(filePath)
        if (!file.exists()) {
            return 0
        }
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(context!!, Uri.fromFile(file))
            mediaPlayer.prepare()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

        val duration = mediaPlayer.duration.toLong()
        mediaPlayer.release()
        return duration
    }

    /**
     * True keeps musicPosition for a later resume; false clears it.
     */
    private fun stopBGMusicTimer(isResumeTimer: Boolean) {
        TLog.e(logTag, "stopBGMusicTimer pause = $isResumeTimer")
        if (bgMusicTimer != null) {
            bgMusicTimer!!.cancel()
        }
        bgMusicTimer = null
        if (!isResumeTimer) {
            musicPosition = 0
        }
    }

    /**
     * Doubling the list makes the next two entries wrap. With data [a,b,c] and index 2, the list
     * becomes [a,b,c,a,b,c] and positions 3 and 4 give a and b. With one track or fewer the list
     * is empty.
     */
    private fun buildPreDownloadList(): ArrayList<String> {
        val preDownloadList = ArrayList<String>()
        if (musicDataList != null && musicDataList!!.size > 1) {
            val musicList = java.util.ArrayList<String>()
            musicList.addAll(musicDataList!!)
            musicList.addAll(musicDataList!!)
            preDownloadList.add(musicList[musicIndex + 1])
            preDownloadList.add(musicList[musicIndex + 2])

        }

        return preDownloadList

    }

    companion object {
        @JvmField
        val TAG = "WGXAudioRoomV2"
    }


}
