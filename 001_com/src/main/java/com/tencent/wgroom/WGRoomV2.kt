/*
 * Manages a voice room session and a looping background-music playlist on top of one
 * WGRoomHelperV2 held in roomHelper. Entering a room creates that helper. Most other calls forward
 * to it, or return -1, UNKnown or do nothing when it is null. Playlist state (lists, current
 * index, remaining time) drives a CountDownTimer that advances to the next existing file when a
 * track's duration has passed and announces it by broadcast. Pause and resume save the capture and
 * play volumes, set them to zero, and later restore them.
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

class WGRoomV2 : WGRoomInterface {

    /**
     * Capture volume saved by pause() and restored by resume(); zero means nothing to restore.
     */
    private var savedVoiceVolume = 0
    /**
     * Play volume saved by pause(); only positive values are restored.
     */
    private var savedBgmVolume = 0
    /**
     * Makes repeated pause() calls no-ops until resume() clears it, so the zeroed volumes are
     * never saved over the real ones.
     */
    private var pausingAudio = false
    var appContext:Context?=null
        private set
    /**
     * Only clearRoomHelper sets this back to null here; the helper is given this instance when it
     * is built.
     */
    var roomHelper: WGRoomHelperV2? = null
        private set
    private var isActive = false
    /**
     * Returns the helper's room id alias, or -1 when no helper exists.
     */
    override val sdkAppId:Long
        get() = if (roomHelper == null) {
            TLog.i(TAG, "getRoomId roomHelper == null")
            -1
        } else {
            TLog.v(TAG, "getRoomId roomHelper.getRoomId()")
            roomHelper!!.getRoomIdAlias()
        }

    override fun enterRoom(userid: String?, roomid: Long?, ackey: Long, app_key:String, role:Int, gvoice_token: String?, context: Context?, extraInfo: Map<String,String>?, callBack: Function2<Int?, Map<String,String>?,Unit>?) {
        appContext=context?.applicationContext
        // A null user, room or token is only logged, and callBack is then never invoked.
        if (roomid==null ||userid==null ||gvoice_token==null) {
            TLog.e(TAG, "joinRoom userid or roomid or gvoice_token or ac is null")
        }else {
            if(role!= WGRoomConst.GCloudVoiceMemberRole.Anchor.code&&role!= WGRoomConst.GCloudVoiceMemberRole.Audience.code){
                TLog.e(TAG, "role 不合法")
                return
            }
            if (roomHelper != null) {
                // Re-entering the same room reports success at once without joining again.
                if (roomHelper?.getRoomIdAlias()==roomid) {
                    callBack?.invoke(RetCode.SUCESS.ordinal, extraInfo)
                    TLog.e(TAG, "已经进过该房间")
                    return
                }
                TLog.e(TAG, "pre room not destroy")
                val gvoiceInstance = GVoiceHelper.getInstance(appContext)
                // While the earlier join is still in progress, the new request is cancelled rather
                // than the old room being quit.
                if (gvoiceInstance.currentRoomState == GVoiceHelper.RoomSessionState.JoinRooming) {
                    TLog.e(
                        TAG,
                        "currentRoomState == GVoiceHelper.RoomSessionState.JoinRooming  上一个房间还没加入成功"
                    )
                    callBack?.invoke(RetCode.CALCLE.code, extraInfo)
                } else {
                    // The old room is quit before the replacement helper is built, so one helper
                    // owns the session at a time.
                    roomHelper?.quitRoom2()
                    TLog.e(TAG, "pre room quit")
                    roomHelper = WGRoomHelperV2(context!!, roomid, userid, this)
                    roomHelper?.joinRoom(gvoice_token, ackey, role, context, extraInfo, callBack, 6)
                }
            } else {
                roomHelper = WGRoomHelperV2(context!!, roomid, userid, this)
                roomHelper?.joinRoom(gvoice_token, ackey, role, context, extraInfo, callBack, 6)
            }
        }
    }

    override fun requestRoom(tx_open_id: String?, room_id: Long?, version: Long, anchor_list_json: String?, callback: Function1<Int?, Unit>?) {
        if (roomHelper != null) {
            // A request for a different room than the current one is answered with the cancel
            // code; with no helper the callback is not called at all.
            if (roomHelper?.roomId != room_id) {
                callback?.invoke(RetCode.CALCLE.code)
                return
            }
            roomHelper?.takeMicOrCPos(callback)
        }
    }

    override fun exitRoom(tx_open_id: String?, room_id: Long?, oper_code: Long, anchor_list_json: String?, callback: Function1<Int?, Unit>?) {
        if (roomHelper != null) {
            if (roomHelper?.roomId != room_id) {
                callback?.invoke(RetCode.CALCLE.code)
                return
            }
            roomHelper?.leaveMic(callback)
        }
    }

    /**
     * Stops the music timer, clears remaining time, quits any current room, and reports success
     * either way.
     */
    override fun queryRoom(tx_open_id: String?, room_id: Long?, callback: Function1<Int?, Unit>?) {
        stopBgmTimer(false)
        if (roomHelper != null) {
            roomHelper?.quitRoom2()
            callback?.invoke(RetCode.SUCESS.code)
        } else {
            callback?.invoke(RetCode.SUCESS.code)
        }
    }

    fun clearRoomHelper() {
        roomHelper = null
    }

    /**
     * Forwards the value to the helper's play volume; false means no room is active.
     */
    override fun isSupported(playVolume: Int): Boolean {
        if (roomHelper != null) {
            roomHelper!!.setPlayVolume(playVolume)
            return true
        }
        return false
    }

    override fun getState(): Int
        = if (roomHelper != null) {
            roomHelper!!.getSavedPlayVolume()
        } else -1

    /**
     * Sets capture volume through the helper and returns its result, or -1 without a helper.
     */
    override fun getStateOf(sample_rate: Int): Int {
        return if (roomHelper != null) {
            roomHelper!!.setCaptureVolume(sample_rate)
        } else -1
    }

    override fun getRoomStatus(): Int
        = if (roomHelper != null) {
            roomHelper!!.getSavedCaptureVolume()
        } else -1

    override fun getRoleType(): Int? {
        val helper = roomHelper
        return if (helper != null) helper.getOpenSpeakerState() else WGRoomConst.OpenState.UNKnown.code
    }

    override fun getRoomId(): Int? {
        val helper = roomHelper
        return if (helper != null) helper.getOpenMicState() else WGRoomConst.OpenState.UNKnown.code
    }

    override fun sendMsg(msg: WGSMsgBody, sendCallback: Function2<Int?, WGSMsgRsp?,Unit>?) {
        // With no helper, or with empty message text, the callback gets the failure code and null.
        if (roomHelper == null) {
            TLog.e(TAG, "房间处于退出状态，理论上不应该有发消息的入口")
            sendCallback?.invoke(RetCode.FAILE.ordinal,null)
            return
        }
        if (TextUtils.isEmpty(msg.text)) {
            TLog.e(TAG, "发送的消息为空 请确认后再发送")
            sendCallback?.invoke(RetCode.FAILE.ordinal,null)
            return
        }
        roomHelper?.sendBroadcast(msg, sendCallback)
    }

    @Synchronized
    override fun registerCallBackListener(listener: WGRoomCallBackListener) {
        roomHelper?.callBackListener = listener
    }

    override fun sendBroadcast(msg: WGBroadcastMsg) {
        roomHelper?.micChangeNotify(msg)
    }

    /**
     * Tears down the room, then the GVoice instance if it was initialized; the callback always
     * gets success.
     */
    override fun init(activity: Application, isDestory: Boolean, callback: Function1<Int?, Unit>) {
        stopBgmTimer(false)
        if (roomHelper == null) {
            if (GVoiceHelper.isInit()) GVoiceHelper.getInstance(activity.applicationContext).destroy()
            callback.invoke(RetCode.SUCESS.code)
        } else {
            // Listener and room id are read before quitRoom2, so the listener can still be
            // notified afterwards unless isDestory is set.
            val callBackListener = roomHelper?.callBackListener
            val roodId = roomHelper?.roomId
            roomHelper?.quitRoom2()
            if (!isDestory && callBackListener != null) {
                // A missing room id is sent as 0.
                callBackListener.onStreamAdded(roodId?:0, "")
            }
            if (GVoiceHelper.isInit()) GVoiceHelper.getInstance(activity.applicationContext).destroy()
            callback.invoke(RetCode.SUCESS.code)
        }

        isActive = false
    }

    override fun getLastError(): Int {
        return if (roomHelper != null) {
            roomHelper!!.getBgmStopState()
        } else 1
    }

    override fun getMemberCount(): Int? {
        return RoomProxyV2.VoiceEngine.GVOICE.code
    }

    /**
     * Pauses music and stops the timer, passing true so remainingMillis is kept for stop() to
     * resume from.
     */
    override fun release() {
        if (roomHelper != null) {
            roomHelper?.pauseBgm()
            stopBgmTimer(true)
        }
    }

    /**
     * Stops music and clears remaining time, so the next timer starts from a full file duration.
     */
    override fun start() {
        if (roomHelper != null) {
            roomHelper?.stopBgm()
            stopBgmTimer(false)
        }
    }

    /**
     * Resumes music and restarts the timer from the saved remaining time.
     */
    override fun stop() {
        if (roomHelper != null) {
            roomHelper?.resumeBgm()
            startBgmTimer(currentFilePath, true)
        }
    }

    override fun setMemberLists(filePathList: List<String>, musicDataList: List<String>) {
        // Both lists must be non-empty, equally sized, and a room must exist; otherwise nothing
        // changes.
        if (filePathList.size <= 0 || musicDataList.size <= 0) {
            return
        }
        if (musicDataList.size != filePathList.size || roomHelper == null) {
            return
        }
        // Playback always begins at the first entry, and its timer runs for that file's full
        // duration.
        currentIndex = 0
        this.filePathList = filePathList
        this.musicDataList = musicDataList
        currentFilePath = filePathList[currentIndex]
        roomHelper?.startBgm(currentFilePath)
        startBgmTimer(currentFilePath, false)
    }

    override fun setRoomStatus(volume: Int) {
        if (roomHelper != null) roomHelper?.setBgmVolume(volume)
    }

    override fun pause() {
        TLog.i(TAG,"pauseAudioModule pausingAudio = $pausingAudio")
        TLog.printStackTrace(Exception())
        if (!pausingAudio) {
            pausingAudio = true
            // Saves capture volume into savedVoiceVolume and play volume into savedBgmVolume
            // before zeroing each one that is positive.
            savedVoiceVolume = getRoomStatus()
            savedBgmVolume = getState()
            if (savedVoiceVolume > 0) getStateOf(0)
            if (savedBgmVolume > 0) isSupported(0)
        }
    }

    override fun resume() {
        TLog.i(TAG,"resumeAudioModule")
        TLog.printStackTrace(Exception())
        // Restores only positive saved values, then clears both, so a second resume() without
        // pause() changes nothing.
        pausingAudio = false
        if (savedVoiceVolume > 0) {
            getStateOf(savedVoiceVolume)
        }
        if (savedBgmVolume > 0) {
            isSupported(savedBgmVolume)
        }
        savedVoiceVolume = 0
        savedBgmVolume = 0
    }

    override fun reset() {
        pause()
    }

    override fun flush() {
        resume()
    }

    override fun getNetworkType(): Int? {
        // Returns -1 without a helper, 0 when the helper reports it is not waiting to join, else
        // 1, which includes a null answer.
        if (roomHelper == null) return -1

        val waitingJoinRoom = roomHelper?.isWaitingJoinRoom()
        if (waitingJoinRoom!= null && !waitingJoinRoom) {
            return 0
        }
        return 1
    }

    override fun getMode(): Int {
        return if (roomHelper == null) -1 else roomHelper!!.muteMic()
    }

    override fun getLevel(): Int {
        return if (roomHelper == null) -1 else roomHelper!!.unmuteMic()
    }

    override fun isConnected(): Boolean {
        // True only when a helper exists and reports the mic as muted.
        return !(roomHelper == null || !roomHelper!!.isMicMuted())
    }


    companion object {
        @JvmField val TAG = "WGRoomV2"
    }

    /**
     * for music
     */
    private var bgmTimer: CountDownTimer? = null
    /**
     * Time left on the current track from the last timer tick; kept across a pause and zeroed on a
     * full stop.
     */
    private var remainingMillis: Long = 0
    private var filePathList: List<String>? = null
    private var musicDataList: List<String>? = null
    /**
     * Position in filePathList and musicDataList of the track now playing; both lists share
     * indices.
     */
    private var currentIndex = 0
    private var currentFilePath: String = ""
    val logTag = "WGRoomV2"

    private var lastProgress: Int? = 0
    private var lastVolume: Int? = 0
    
    /**
     * 背景音开始计时
     */
    private fun startBgmTimer(filePath: String, isResume: Boolean) {
        // Cancels any running timer first; isResume decides whether remainingMillis survives the
        // cancel.
        stopBgmTimer(isResume)

        var time = remainingMillis
        // A fresh start, or a resume with no time left, uses the full file duration instead.
        if (!isResume || time <= 0) {
            time = getFileDuration(filePath)
        }
        // One extra second of slack; a missing file gives duration 0, so the timer still runs 1000
        // ms and then advances.
        time += 1000
        TLog.e(logTag, "startBGMusicTimer filepath = $filePath" + "time  = $time resume = $isResume")
        if (time > 0) {
            bgmTimer = object : CountDownTimer(time, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Log.e(logTag, "onTick millisUntilFinished = $millisUntilFinished")
                    // Saved on each one-second tick, so a pause loses at most about a second of
                    // position.
                    remainingMillis = millisUntilFinished
                }

                override fun onFinish() {
                    TLog.e(logTag, "startBGMusicTimer onFinish ")
                    stopBgmTimer(false)
                    try {
                        if(roomHelper == null||filePathList==null || filePathList!!.size <=0||musicDataList==null || musicDataList!!.size <= 0||roomHelper!!.getExtraInfo()==null||appContext==null){
                            return
                        }
                        //寻找下一个已存在的文件
                        var preIndex = -1
                        val filePathListSize = filePathList!!.size
                        var i = currentIndex + 1
                        while (i < filePathListSize) {
                            var file = File(filePathList!![i])
                            if (!file.exists()) {
                                TLog.e(logTag, "onPlayEnd not exists " + filePathList!![i])
                                i++
                                continue
                            }
                            preIndex = i
                            break
                        }
                        if (preIndex == -1) {
                            var i = 0
                            while (i < currentIndex) {
                                var file = File(filePathList!![i])
                                if (!file.exists()) {
                                    TLog.e(logTag, "onPlayEnd not exists " + filePathList!![i])
                                    i++
                                    continue
                                }
                                preIndex = i
                                break
                            }
                        }
                        // If no other file exists, playback falls back to index 0. Example: four
                        // files, current 2, file 3 missing, file 0 present gives index 0.
                        if (preIndex == -1) {
                            preIndex = 0
                        }

                        currentIndex = preIndex
                        currentFilePath = filePathList!![currentIndex]
                        roomHelper?.startBgm(currentFilePath)
                        // Restarting the timer here keeps the playlist looping without outside
                        // calls.
                        startBgmTimer(currentFilePath, false)
                        try {
                            val intent = Intent("music_loop_play")
                            intent.putExtra("music", musicDataList!![currentIndex])
                            // Requires channel_id in the helper's extra info; a failure here is
                            // logged and does not stop the new track.
                            intent.putExtra("channel_id", roomHelper!!.getExtraInfo()!!["channel_id"])
                            intent.putExtra("pre_download_list", buildPreDownloadList())
                            appContext!!.sendBroadcast(intent)
                        } catch (e: Exception) {
                            TLog.printStackTrace(e)
                        }
                    } catch (e: RemoteException) {
                        TLog.e(logTag, "startBGMusicTimer onFinish next track failed")
                        TLog.printStackTrace(e)
                    }
                }
            }
            bgmTimer!!.start()
        }
    }

    /**
     * Returns the next two music entries after the current one, wrapping around the list; empty
     * when there are fewer than two entries.
     */
    private fun buildPreDownloadList(): ArrayList<String> {
        val preDownloadList = ArrayList<String>()
        if (null != musicDataList) {
            if (musicDataList!!.size > 1) {
                val tmpPlayList = ArrayList<String>()
                // The list is doubled so currentIndex+1 and +2 stay in range. Example: three
                // entries, currentIndex 2, gives doubled indices 3 and 4, which are entries 0 and
                // 1.
                tmpPlayList.addAll(musicDataList!!)
                tmpPlayList.addAll(musicDataList!!)
                preDownloadList.add(tmpPlayList[currentIndex + 1])
                preDownloadList.add(tmpPlayList[currentIndex + 2])
            }
        }
        return preDownloadList
    }

    /**
     * Reads the duration in milliseconds by preparing a MediaPlayer on the file and releasing it;
     * a missing file gives 0.
     */
    private fun getFileDuration(filePath: String): Long {
        val file = File(filePath)
        if (!file.exists()) {
            return 0
        }
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(appContext!!, Uri.fromFile(file))
            mediaPlayer.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val duration = mediaPlayer.duration.toLong()
        mediaPlayer.release()
        return duration
    }

    /**
     * 背景音停止计时
     */
    private fun stopBgmTimer(isResume: Boolean) {
        TLog.e(logTag, "stopBGMusicTimer pause = $isResume")
        if (bgmTimer != null) {
            bgmTimer!!.cancel()
        }
        bgmTimer = null
        // Only a pause keeps the remaining time; every other stop resets it so the next start
        // measures the whole file.
        if (!isResume) {
            remainingMillis = 0
        }
    }
    


}
