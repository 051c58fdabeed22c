/*
 * Manages one voice room session for the current user on top of the shared voice engine helper:
 * joining and leaving, switching between audience and anchor role, mic, speaker and background
 * music control, and reporting who is speaking. A join runs in two halves: joinRoom checks that
 * the engine is out of any room, retrying once a second, then registers myGVoiceCallBackListener,
 * starts the network heartbeat and requests the token join. The engine's onJoinRoom callback
 * finishes the work: it reports the result, restores saved volumes, starts the mic heartbeat for
 * anchors and runs the stored join callback. Role, member id, mic position and the two speaker
 * maps are shared state. Engine voice events and room broadcasts fill those maps, and a
 * main-looper loop reads them every DELAY_MS. quitRoom2 tears all of this down and sets hasQuit,
 * after which pending retries, role callbacks and heartbeat-driven exits do nothing.
 */
package com.tencent.wgroom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.tencent.common.log.TLog
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.KeepLiveServiceProtocol
import com.tencent.bible.utils.WeakHandler
import com.tencent.wglogin.wgaccess.WGAError
import com.tencent.wglogin.wgaccess.WGASerializer
import com.tencent.wglogin.wgaccess.WGAccessInstance
import com.tencent.wgroom.Service.WGSMsgBody
import com.tencent.wgroom.Service.WGSMsgRsp
import com.tencent.wgroom.gvoice.GVoiceCallBackListener
import com.tencent.wgroom.gvoice.GVoiceHelper
import com.tencent.wgroom.preferences.ConfigManager
import com.tencent.wgroom.sdk.WGBroadcastMsg
import com.tencent.wgroom.sdk.WGRoomCallBackListener
import com.tencent.wgroom.sdk.WGRoomUserItem
import com.tencent.wgroom.serializer.RoomBroadcastSerializer
import com.tencent.wgroom.serializer.SetMicrophoneStatusSerializer
import com.tencent.wgroom.utils.MusicUtil
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI
import org.json.JSONObject
import java.io.File

/**
 * The constructor takes the room id, the user's own id, and the owning WGRoomV2. The user's id is
 * used to find this user in mic broadcasts and to add them to the speaking list. The WGRoomV2 is
 * told to clear its helper when the room is quit.
 */
class WGRoomHelperV2(context: Context, roomId: Long, user_id: String, roomv2: WGRoomV2) {

    val context: Context
    /**
     * Never changed in this class; it is passed unchanged to both server serializers.
     */
    private var isValid = true
    /**
     * Maps third_id to user_id, rebuilt from each mic broadcast. Its keys are matched against
     * speakingMembers, which holds engine member ids as strings, so only members present here can
     * be reported as speaking. Being linked, it keeps broadcast order in the speaking list.
     */
    private var thirdIdToUserId: MutableMap<String, String>? = null

    private lateinit var gVoiceHelper: GVoiceHelper

    /**
     * Set from the engine in onJoinRoom before any mic heartbeat is created. It stays 0 until
     * then, so a status report sent before joining carries 0.
     */
    private var memberId = 0

    /**
     * Replaced by the info passed to joinRoom and handed back unchanged in join and quit
     * notifications.
     */
    private var extraInfo: Map<String, String>? = HashMap()

    val roomId: Long

    private var room: WGRoomV2? = null

    /**
     * Holds Open or Close after a successful openMic or closeMic, and UNKnown after a failed one.
     * Anything other than Open makes setCaptureVolume try to open the mic again.
     */
    private var openMicState: Int? = WGRoomConst.OpenState.Close.code

    private var openSpeakerState: Int? = WGRoomConst.OpenState.Close.code

    /**
     * The role this user should have. OnRoleChanged and mChangeRoleRunnable push it back to the
     * engine when they differ, and setAnchorStatus rewrites it.
     */
    private var memberRole = WGRoomConst.GCloudVoiceMemberRole.Audience.code

    /**
     * Updated only from broadcasts, and only with positive values, then passed to the mic
     * heartbeat.
     */
    private var micPos = 0

    private val micBeatType = 1

    /**
     * Counts the user as speaking in buildSpeakingUserList even when the engine reports silence.
     */
    private var bgmPlaying = false

    /**
     * Only startBgm clears this flag; pausing leaves it false, so getBgmStopState still reports 0
     * while paused.
     */
    private var bgmStopped = true

    /**
     * Set by startJoinRoom and cleared only by a matching onJoinRoom. While it is true, joinRoom
     * refuses new joins with CALCLE.
     */
    private var waitingJoinRoom = false

    /**
     * Set at the end of quitRoom2 and never cleared here, so a helper serves a single session.
     */
    private var hasQuit = false

    /**
     * While true, setCaptureVolume sends 0 to the engine but still stores the requested volume, so
     * unmuting can restore it.
     */
    private var micMuted = false
    /**
     * Stored only after the engine accepts a join request, then run once by onJoinRoom.
     */
    private var joinCallback: ((Int, Map<String, String>?) -> Unit)? = null
    private var micBeatManager: MicBeatManager? = null

    private val userId: String

    /**
     * Cleared by quitRoom2. Callers that must notify after quitting copy it to a local first.
     */
    var callBackListener: WGRoomCallBackListener? = null

    // 除自己外，诸发言用户列表，HashSet的类型
    private var speakingMembers: MutableSet<String>? = HashSet()

    // 心跳消息代码
    private val heartbeatMsgWhat = 500

    // 主线程Handler，用于加入房间重试和定时重设角色
    private val mainHandler: Handler

    init {
        thirdIdToUserId = LinkedHashMap()
        gVoiceHelper = GVoiceHelper.getInstance(context.applicationContext)
        this.context = context
        this.roomId = roomId
        this.userId = user_id
        this.room = roomv2
        this.mainHandler = Handler(Looper.getMainLooper())
    }

    fun getMemberId(): Int {
        return memberId
    }

    fun setMemberId(sMemberId: Int) {
        memberId = sMemberId
    }

    fun getExtraInfo(): Map<String, String>? {
        return extraInfo
    }

    fun getOpenMicState(): Int? {
        return openMicState
    }

    fun getOpenSpeakerState(): Int? {
        return openSpeakerState
    }

    /**
     * Leaves bgmStopped untouched, unlike stopBgm, so a paused track is still seen as not stopped.
     */
    fun pauseBgm() {
        gVoiceHelper.getGVoiceEngine()?.PauseBGMPlay()
        bgmPlaying = false
    }

    fun stopBgm() {
        gVoiceHelper.getGVoiceEngine()?.StopBGMPlay()
        bgmPlaying = false
        bgmStopped = true
    }

    fun resumeBgm() {
        gVoiceHelper.getGVoiceEngine()?.ResumeBGMPlay()
        bgmPlaying = true
    }

    /**
     * Only files that MusicUtil accepts as mp3 are played; anything else stops the current track
     * and shows a toast. For a rejected path such as /sdcard/music/song.wav, the toast shows song:
     * the text after the last separator, cut at its first dot. Any error while building the name
     * suppresses the toast.
     */
    fun startBgm(filepath: String) {

        TLog.i(getTag(), "StartBGMPlay filepath = " + filepath)

        if (MusicUtil.isMp3(filepath)) { // 只可以播放 mp3 格式的 BGM
            gVoiceHelper.getGVoiceEngine()?.SetBGMPath(filepath)
            gVoiceHelper.getGVoiceEngine()?.EnableNativeBGMPlay(true)
            gVoiceHelper.getGVoiceEngine()?.StartBGMPlay()
            gVoiceHelper.getGVoiceEngine()?.Invoke(8200, 1, 0, null)
            bgmPlaying = true
            bgmStopped = false
        } else {
            TLog.i(getTag(), "StartBGMPlay !isMP3Format")

            gVoiceHelper.getGVoiceEngine()?.StopBGMPlay()
            bgmPlaying = false
            bgmStopped = true
            try {
                val pathSplit = filepath.split(File.separatorChar.toString() + "")
                val fileName = pathSplit[pathSplit.size - 1].split(".")[0]

                Toast.makeText(context, context.getString(R.string.music_not_mp3) + fileName, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Integer division scales the progress value down: 100 gives 12, and anything below 8 gives 0.
     */
    fun setBgmVolume(progress: Int) {
        val vol = progress / 8
        gVoiceHelper.getGVoiceEngine()?.SetBGMVol(vol)
    }

    // BGM 已停止时返回 1，否则返回 0
    fun getBgmStopState(): Int {
        return if (bgmStopped) 1 else 0
    }

    /**
     * Copies the others first and appends the user last. The user's item uses memberId as a
     * string, matching the third_id form used for other members.
     */
    private fun buildSpeakingUserList(others: ArrayList<WGRoomUserItem>): List<WGRoomUserItem> {
        val speakingUsers = ArrayList<WGRoomUserItem>()

        // update self status
        val selfSpeaking = gVoiceHelper.IsSpeaking() || bgmPlaying
        speakingUsers.addAll(others)
        if (selfSpeaking) {
            val userItem = WGRoomUserItem()
            userItem.userId = userId
            userItem.memberId = memberId.toString()

            speakingUsers.add(userItem)
        }
        return speakingUsers
    }

    /**
     * On success, restarts the speaking-user loop before reporting state 0. On failure, reports -1
     * and leaves the loop stopped.
     */
    private fun notifyJoinResult(success: Boolean) {
        val state = if (!success) { -1 } else {
            resetHeartbeat()
            0
        }

        callBackListener?.onRoomAttributesChanged(roomId, state, extraInfo)
    }

    /**
     * Its only caller, quitRoom2, passes true, so listeners always receive 0 through
     * onUserAttributesChanged.
     */
    private fun notifyQuitResult(success: Boolean) {
        val ret = if (!success) { -1 } else { 0 }
        TLog.e(getTag(), "onQuitRoomResult wgRoomCallBackListeners.onQuitRoom")
        TLog.printStackTrace(Exception())
        callBackListener?.onUserAttributesChanged(roomId, ret, extraInfo)
    }

    fun getRoomIdAlias(): Long {
        return roomId
    }

    /**
     * Removing before sending leaves exactly one tick in the queue, so repeated calls restart the
     * loop now instead of running it twice.
     */
    fun resetHeartbeat() {
        weakHandler?.removeMessages(heartbeatMsgWhat)
        weakHandler?.sendEmptyMessage(heartbeatMsgWhat)
    }

    /**
     * Stops the loop until resetHeartbeat is called again, which happens on a successful join.
     */
    fun removeHeartbeat() {
        weakHandler?.removeMessages(heartbeatMsgWhat)
    }

    /**
     * Drives the speaking-user loop on the main looper. Each tick removes any pending tick and
     * builds a list of mapped members currently in speakingMembers. It notifies the listener with
     * that list plus the user if speaking, then schedules the next tick after DELAY_MS. Example:
     * the map holds 12→u1 and 15→u2, and speakingMembers holds 15 and 30. The tick reports only u2
     * with member id 15, because 30 has no mapping.
     */
    private val weakHandler: WeakHandler? by lazy { WeakHandler(Looper.getMainLooper(), Handler.Callback { msg ->
        weakHandler?.removeMessages(heartbeatMsgWhat)
        if (msg != null) {
            when (msg.what) {
                heartbeatMsgWhat -> {
                    val list = ArrayList<WGRoomUserItem>()
                    thirdIdToUserId!!.keys.forEach({ third_id ->
                        if (speakingMembers!!.contains(third_id)) {
                            val item = WGRoomUserItem()
                            item.userId = thirdIdToUserId!![third_id]
                            item.memberId = third_id
                            list.add(item)
                        }
                    })
                    // 通知当前正在说话的用户
                    this@WGRoomHelperV2.callBackListener?.onRoomUsersReceived(roomId, buildSpeakingUserList(list))
                    weakHandler?.sendEmptyMessageDelayed(heartbeatMsgWhat, DELAY_MS)
                }
                else -> {
                }
            }
        }
        // Returning true marks every message as handled by this callback.
        true
    }) }

    /**
     * TAG and DELAY_MS are shared by all helpers. DELAY_MS sets the interval of the speaking-user
     * loop.
     */
    companion object {
        private var TAG = "WGRoomHelperV2"
        private var DELAY_MS: Long = 1000
        fun getTag() : String {
            return TAG
        }
    }

    /**
     * Receives engine events for whatever room the engine is in. The join, quit, status and role
     * callbacks compare the room name with this roomId and drop events for other rooms.
     */
    private var myGVoiceCallBackListener: GVoiceCallBackListener = object : GVoiceCallBackListener {
        override fun OnEvent(code: Int, eventInfo: String) {
        }

        override fun onJoinRoom(completeCode: Int, roomName: String, memberID: Int) {

            if (!TextUtils.equals(roomName, roomId.toString())) {
                TLog.e(getTag(), "onJoinRoom roomName not equals roomName = " + roomName + " roomId = " + roomId)
                return
            }
            // Cleared before the result is checked, so both success and failure allow a later
            // joinRoom.
            waitingJoinRoom = false

            TLog.e(getTag(), "GVoiceCallBackListener onJoinRoom completeCode = " + completeCode + " roomName = " + roomName + " memberID = " + memberID)
            // Must be set here because setAnchorStatus and MicBeatManager below read memberId.
            memberId = memberID
            // 1 表示加入房间成功
            if (completeCode != 1) {

                TLog.e(getTag(), "GVoiceCallBackListener joinGVoiceRoom onJoinRoom failed completeCode = $completeCode")

                // An anchor whose join fails is reported to the server with status 3 and becomes
                // an audience member.
                if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.code) {
                    setAnchorStatus(false, true)
                }
                notifyJoinResult(false)

                // Copied first because quitRoom2 sets joinCallback to null. The caller still
                // receives the engine's failure code.
                val tempJoinCallBack = joinCallback
                quitRoom2()
                if (tempJoinCallBack != null) {
                    tempJoinCallBack(completeCode, getExtraInfo())
                    TLog.i(getTag(), "FAIL mJoinChannelCallback != null")
                }
            } else {
                TLog.i(getTag(), "GVoiceCallBackListener joinGVoiceRoom onJoinRoom success memberId=$memberID")

                if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.code) {
                    setAnchorStatus(true, true)
                }

                notifyJoinResult(true)

                // Reapplies the saved playback volume, which also opens the speaker when that
                // volume is above 0.
                restorePlayVolume()

                if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.code) {
                    restoreCaptureVolume()

                    // 上麦心跳请求
                    // 用户已经上麦，则启动麦上的心跳
                    //注意 memberId的位置, 一定是加入房间之后, 而且是启动心跳之前变更该数值的
                    micBeatManager = MicBeatManager(roomId, true, memberId.toLong(), "", micPos, micBeatType, { response, msg ->

                        if (response == 200)
                        {
                            if (!this@WGRoomHelperV2.hasQuit) {
                                TLog.e(getTag(), "MIC_USER_NOT_EXIST roomId = " + roomId)
                                val tempRoomExitListener = this@WGRoomHelperV2.callBackListener
                                this@WGRoomHelperV2.quitRoom2() // 断线或者服务器端移除用户了，直接退出房间
                                tempRoomExitListener?.onStreamPlayStarted(roomId, context.getString(R.string.mic_beat_200))
                            }
                        }
                        else if (response == 16888)
                        {
                            if (!this@WGRoomHelperV2.hasQuit) {
                                val tempRoomExitListener = this@WGRoomHelperV2.callBackListener
                                tempRoomExitListener?.onStreamRemoved(roomId, context.getString(R.string.room_disconnect))
                                this@WGRoomHelperV2.quitRoom2() // 断线或者服务器端移除用户了，直接退出房间
                            }
                        }
                    })

                    // 启动心跳消息
                    micBeatManager?.start()
                }

                // On failure, quitRoom2 clears the callback instead, so each join request runs its
                // callback at most once.
                if (joinCallback != null) {
                    joinCallback!!(RetCode.SUCESS.code, getExtraInfo())
                    // 调用之后置空
                    TLog.i(getTag(), "SUCESS mJoinChannelCallback = null")
                    joinCallback = null
                }

            }

        }

        // Only logs; teardown is done by quitRoom2, not by this event.
        override fun onQuitRoom(completeCode: Int, roomName: String) {

            if (!TextUtils.equals(roomName, roomId.toString())) {
                TLog.e(getTag(), "onQuitRoom roomName not equals roomName = " + roomName + " roomId = " + roomId)
                return
            }

            TLog.e(getTag(), "GVoiceCallBackListener onQuitRoom completeCode = " + completeCode + " roomName = " + roomName)
            // 6 表示退出房间成功
            if (completeCode != 6) {

                TLog.e(getTag(), "GVoiceCallBackListener quitGVoiceRoom failed")

            } else {
                TLog.i(getTag(), "GVoiceCallBackListener quitGVoiceRoom success")
            }
        }

        override fun onStatusUpdate(status: Int, roomName: String, memberID: Int) {
            if (!TextUtils.equals(roomName, roomId.toString())) {
                TLog.e(getTag(), "onStatusUpdate roomName not equals roomName = " + roomName + " roomId = " + roomId)
                return
            }

            TLog.e(getTag(), "GVoiceCallBackListener onStatusUpdate status = " + status + " roomName = " + roomName + " memberID = " + memberID + " currentRoomState = " + GVoiceHelper.getInstance(context).currentRoomState)

            // 状态 22 时，若不在加入房间过程中，则视为断线并退出房间
            if (status == 22) {
                // A status of 22 that arrives while a join is still in progress does not trigger
                // the exit.
                if (GVoiceHelper.getInstance(context).currentRoomState != GVoiceHelper.RoomSessionState.JoinRooming) {

                    val tempRoomExitListener = callBackListener
                    if (tempRoomExitListener != null) {
                        tempRoomExitListener!!.onStreamRemoved(roomId, context.getString(R.string.room_disconnect))
                    }
                    quitRoom2()
                }
            }
        }

        override fun OnMemberVoice(s: String, code: Int, status: Int) {

        }

        // members holds count pairs of member id and status, and a positive status means speaking.
        // Example: [7, 1, 9, 0] with count 2 adds "7" and removes "9". If count exceeds the pairs
        // present, the exception is logged, and the pairs before it remain applied.
        override fun OnMemberVoice(members: IntArray, count: Int) {

            try {
                for (index in 0 until count) {
                    val memberCode = members[2 * index]

                    // 某人状态变化
                    if (members[2 * index + 1] > 0) {
                        speakingMembers?.add(memberCode.toString())
                    } else {
                        speakingMembers?.remove(memberCode.toString())
                    }
                }

            } catch (exception: Exception) {
                TLog.e(getTag(), exception.toString())
            }

            // Logging failures are ignored so they cannot affect the speaking set.
            try
            {
                // 日志打印
                val builder = StringBuilder()
                members.forEach {
                    builder.append(" ").append(it)
                }
                TLog.i("OnMemberVoice", "OnMemberVoice " + builder + " count = " + count + " speakingMembers = " + speakingMembers)
            }
            catch (exception: Exception)
            {
            }
        }

        override fun OnUploadFile(code: Int, s: String, s1: String) {
        }

        override fun OnDownloadFile(code: Int, s: String, s1: String) {
        }

        override fun OnPlayRecordedFile(code: Int, s: String) {
        }

        override fun OnApplyMessageKey(code: Int) {
        }

        override fun OnSpeechToText(code: Int, s: String, s1: String) {
        }

        override fun OnRecording(chars: CharArray, length: Int) {
        }

        override fun OnStreamSpeechToText(code: Int, error: Int, s: String, s1: String) {

        }

        // memberRole is treated as the truth: if the engine reports a different role, the helper
        // asks the engine to switch back. After quitting, these events are ignored.
        override fun OnRoleChanged(code: Int, roomName:String, memberID:Int, role:Int) {
            if (hasQuit) {
                return
            }

            if (!TextUtils.equals(roomName, roomId.toString())) {
                return
            }

            if (memberRole != role) {
                val ret = gVoiceHelper.gVoiceEngine?.ChangeRole(memberRole)

                TLog.e(WGRoomHelperV2.getTag(), "GVoiceHelper mRole != role ChangeRole " + memberRole + " ret = " + ret)
            }

        }
    }

    /**
     * Marks a join as pending and starts the keep-alive service if one is registered. The helper's
     * own context is used for the service, not ac.
     */
    fun startJoinRoom(ac:Context) {

        TLog.i(getTag(), "onJoinRoom")

        waitingJoinRoom = true
        //Add a process keeper
        val keepLiveServiceProtocol: KeepLiveServiceProtocol? = WGServiceManager.getService(KeepLiveServiceProtocol::class.java)
        keepLiveServiceProtocol?.startKeepLive(context)
    }

    /**
     * Logs a stack trace on every call before returning the pending-join flag.
     */
    fun isWaitingJoinRoom():Boolean {
        TLog.e(getTag(), " isWaitingJoinRoom = " + waitingJoinRoom)
        TLog.printStackTrace(java.lang.Exception())
        return waitingJoinRoom
    }


    /**
     * While scheduled, runs every 3000 ms and reasserts the anchor role through the engine helper.
     * It reschedules itself even when the user is an audience member. Removing its own callback
     * first keeps a single instance queued; quitRoom2 stops it.
     */
    private val mChangeRoleRunnable = object : Runnable {
        override fun run() {

            TLog.i(getTag(), "mChangeRoleRunnable")

            if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.code) {
                TLog.i(getTag(), "mChangeRoleRunnable ChangeRole(WGRoomConst.GCloudVoiceMemberRole.Anchor.code)")
                GVoiceHelper.getInstance(context).ChangeRole(memberRole)
            }

            mainHandler.removeCallbacks(this)
            mainHandler.postDelayed(this, 3000)
        }
    }

    //Join room otherwise quit room after joining room
    @Synchronized
    fun joinRoom(gvoice_token: String, timestamp: Long, role: Int, ac: Context, info: Map<String, String>?,
                 callback: ((Int, Map<String,String>?) -> Unit)?, retry:Int) {

        if (gVoiceHelper.currentRoomState != GVoiceHelper.RoomSessionState.OutRoom) {
            TLog.e(getTag(), gVoiceHelper.currentRoomState.toString() + " != GVoiceHelper.RoomSessionState.OutRoom")

            if (retry > 0) {
                mainHandler.postDelayed({
                    if (!hasQuit) {
                        TLog.e(getTag(), "重试 joinRoom " + roomId.toString() + " retry = " + (retry - 1))
                        joinRoom(gvoice_token, timestamp, role,ac, info, callback, retry - 1)
                    } else {
                        TLog.e(getTag(), "joinRoom 已经退出 " + roomId.toString())
                    }
                }, 1000)
            } else {
                TLog.e(getTag(),"joinRoom ERROR " + roomId.toString())
                if (callback != null) {
                    callback!!(RetCode.ERROR.code, info)
                }
            }
            return
        }

        if (waitingJoinRoom) {
            TLog.e(getTag(), "joinRoom !!! waitingJoinRoom = true")
            callback?.invoke(RetCode.CALCLE.code, info)
            return
        }

        // Sets waitingJoinRoom, so a second joinRoom before onJoinRoom is refused.
        startJoinRoom(ac)

        // The speaking-user loop stays stopped until a successful onJoinRoom restarts it.
        removeHeartbeat()
        extraInfo = info
        memberRole = role

        TLog.i(getTag(), "joinRoom roomId:" + roomId + ", timestamp:" + timestamp.toInt() + ", role:" + role)

        // Registered before the join request so the engine's onJoinRoom reaches this helper.
        gVoiceHelper.setOutCallBack(myGVoiceCallBackListener)

        // Restarts the shared network heartbeat for this room. When it reports 66888, the helper
        // notifies the listener and quits, but only if the reported id equals this roomId.
        HeatBeatManager.getInstance().stop()
        // HeatBeatManager心跳消息超时, 需要操作退出房间
        HeatBeatManager.getInstance().setContext(context.applicationContext).setRoom(roomId, true).setCallback { response, id, msg ->
            if (response != null)
            {
                if (response == 66888) {
                    if (id != null && id == roomId) {
                        val tempRoomExitListener = callBackListener
                        tempRoomExitListener?.onStreamRemoved(roomId, context.getString(R.string.room_disconnect))
                        quitRoom2()
                    }
                }
            }
        }?.start()

        // Any previous mic heartbeat is dropped; a new one starts only after onJoinRoom confirms
        // an anchor join.
        micBeatManager?.destroy()
        micBeatManager = null

        //Joining gvoice room
        val ret = gVoiceHelper.JoinNationalRoom_Token(context, roomId.toString(), role, gvoice_token, timestamp.toInt())
        TLog.i(getTag(), "JoinNationalRoom_Token ret = $ret")

        // A non-zero result from the join request means the engine will not call onJoinRoom for
        // it. The helper quits at once and passes the engine code with null info.
        if (ret != 0) {
            quitRoom2()

            if (callback != null) {
                callback(ret, null)
            }
        } else {
            joinCallback = callback
        }

        // 每 3 秒检查一次，若为主播则重新设置角色
        mainHandler.removeCallbacks(mChangeRoleRunnable)
        mainHandler.postDelayed(mChangeRoleRunnable, 3000)
    }

    /**
     * BGM is stopped before leaving the engine room. The engine's result is returned for logging
     * only.
     */
    @Synchronized
    private fun quitVoiceRoomFinal():Int {
        TLog.i(getTag(), "start quitVoiceRoomFinal")
        TLog.printStackTrace(java.lang.Exception())

        gVoiceHelper.getGVoiceEngine()?.StopBGMPlay()

        val ret = gVoiceHelper.quitRoom(roomId.toString())
        TLog.e(getTag(), "GVoiceHelper.getInstance().quitRoom() ret = $ret")

        return ret
    }

    //Quit room and reset the room status
    @Synchronized
    fun quitRoom2() {
        if (gVoiceHelper.currentRoomState == GVoiceHelper.RoomSessionState.JoinRooming) {
            TLog.e(getTag(), "gVoiceHelper.currentRoomState == GVoiceHelper.RoomSessionState.JoinRooming 正常情况这个不会发生")
            TLog.printStackTrace(Exception())
        }
        TLog.i(getTag(), "helper quitRoom currentThread = " + Thread.currentThread())
        TLog.printStackTrace(Exception())

        val ret = quitVoiceRoomFinal()
        TLog.i(getTag(), "quitRoom quitVoiceRoom code " + ret)

        setAnchorStatus(false, true)

        // stop heatbeat
        micBeatManager?.destroy()
        micBeatManager = null

        // stop network heatbeat
        HeatBeatManager.getInstance().stop()

        removeHeartbeat()

        // Clearing the set keeps stale speakers from being reported if the loop is restarted.
        speakingMembers?.clear()
        notifyQuitResult(true)

        // Detaches this helper from its WGRoomV2 owner.
        room?.clearRoomHelper()

        // 清除回调
        callBackListener = null
        gVoiceHelper.setOutCallBack(null)
        joinCallback = null

        mainHandler.removeCallbacks(mChangeRoleRunnable)

        hasQuit = true
    }

    // 发送房间广播消息
    fun sendRoomBroadcast(msg: WGSMsgBody, function:((Int, WGSMsgRsp?)->Unit)?) {
        if (TextUtils.isEmpty(msg.text)) {
            TLog.e(getTag(), "message text is empty, send room broadcast failed")
            function?.invoke(RetCode.FAILE.code, null)
        }
        else if (roomId == 0L) {
            TLog.e(getTag(), "roomId is empty,send room broadcast failed")
            function?.invoke(RetCode.FAILE.code, null)
        }
        else {
            val roomBroadcastSerializer =
                    RoomBroadcastSerializer(roomId, isValid, msg.msgType!!, msg.text, msg.extra)
            WGAccessInstance.getInstance().send(
                    roomBroadcastSerializer,
                    object : WGAccessInstance.WResponsHandler<RoomBroadcastSerializer>() {
                        override fun onResponse(serializer: RoomBroadcastSerializer?) {
                            if (serializer == null) {
                                TLog.e(getTag(), "send room broadcast failed,response == null")

                                launch(UI) {
                                    function?.invoke(RetCode.FAILE.code, null)
                                }
                            }
                            else {
                                TLog.i(getTag(), "send room broadcast success")
                                launch(UI) {
                                    function?.invoke(0, WGSMsgRsp.fromOnlineBroadcastRsp(serializer.response))
                                }
                            }
                        }

                        override fun onError(e: WGAError?) {
                            TLog.e(getTag(),"send room broadcast failed,error=" + e)
                            launch(UI) {
                                function?.invoke(RetCode.FAILE.code, null)
                            }
                        }
                    })
        }
    }

    /**
     * Same behaviour as sendRoomBroadcast.
     */
    fun sendBroadcast(msg: WGSMsgBody, function:((Int, WGSMsgRsp?)->Unit)?) {
        sendRoomBroadcast(msg, function)
    }

    /**
     * If the user is already an anchor, only status 1 is re-sent and the callback is not invoked.
     * Otherwise the engine is asked to switch to anchor. On success the helper reports status 1,
     * restores the saved capture and playback volumes, and starts a new mic heartbeat. On failure
     * it closes the mic and reports status 3. The callback receives SUCESS or the engine code.
     */
    @Synchronized
    fun takeMicOrCPos(function:((Int)->Unit)?) {
        if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.code) {
            setAnchorStatus(true, true)
        } else {
            micBeatManager?.destroy()
            micBeatManager = null

            val ret = gVoiceHelper.ChangeRole(WGRoomConst.GCloudVoiceMemberRole.Anchor.code)
            if (ret == 0) {
                setAnchorStatus(true, true)
                restoreCaptureVolume()
                restorePlayVolume()

                // 上麦心跳请求
                // 用户已经上麦，则启动麦上的心跳
                //注意 memberId的位置, 一定是加入房间之后, 而且是启动心跳之前变更该数值的
                micBeatManager = MicBeatManager(roomId, true, memberId.toLong(), "", micPos, micBeatType, { response, msg ->

                    if (response == 200)
                    {
                        if (!hasQuit) {
                            TLog.e(getTag(), "MIC_USER_NOT_EXIST roomId = " + roomId)
                            val tempRoomExitListener = this.callBackListener
                            quitRoom2() // 断线或者服务器端移除用户了，直接退出房间
                            tempRoomExitListener?.onStreamPlayStarted(roomId, context.getString(R.string.mic_beat_200))
                        }
                    }
                    else if (response == 16888)
                    {
                        if (!hasQuit) {
                            val tempRoomExitListener = callBackListener
                            tempRoomExitListener?.onStreamRemoved(roomId, context.getString(R.string.room_disconnect))
                            quitRoom2() // 断线或者服务器端移除用户了，直接退出房间
                        }
                    }
                })

                // 启动心跳消息
                micBeatManager?.start()

            } else {
                closeMic()

                setAnchorStatus(false, true)
            }

            function?.invoke(if (ret == 0) RetCode.SUCESS.code else ret)
        }
    }

    /**
     * An audience member only re-sends status 3, without invoking the callback. For an anchor, the
     * helper sends status 3, closes the mic and restores playback whatever the role change
     * returns, then reports SUCESS or the engine code.
     */
    @Synchronized
    fun leaveMic(function:((Int)->Unit)?) {
        if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Audience.code) {
            setAnchorStatus(false, true)
        }
        else {
            micBeatManager?.destroy()
            micBeatManager = null

            val ret = gVoiceHelper.ChangeRole(WGRoomConst.GCloudVoiceMemberRole.Audience.code)
            setAnchorStatus(false, true)

            closeMic()

            restorePlayVolume()

            function?.invoke( if (ret == 0) RetCode.SUCESS.code else ret )
        }
    }

    /**
     * Clamps the volume to 0–100, applies it and saves it. A positive volume opens the speaker if
     * it is not open and applies the volume again after opening. 0 closes the speaker. Example:
     * 150 is applied and saved as 100, while -5 becomes 0 and closes the speaker.
     */
    fun setPlayVolume(vol: Int) {
        var vol = vol
        if(vol < 0) {
            vol = 0
        }

        if(vol > 100) {
            vol = 100
        }

        TLog.i(getTag(), "setPlayVolume vol = $vol")
        gVoiceHelper.getGVoiceEngine()?.SetSpeakerVolume(vol)
        ConfigManager.getInstance(context).putInt2("USER_PLAY_VOLUME", vol)

        if (vol > 0)
        {
            if (openSpeakerState == null || openSpeakerState != WGRoomConst.OpenState.Open.code) {
                openSpeaker()
                gVoiceHelper.getGVoiceEngine()?.SetSpeakerVolume(vol)
            }
        }
        else
        {
            closeSpeaker()
        }
    }

    /**
     * Defaults to 50 when nothing has been saved yet.
     */
    fun getSavedPlayVolume(): Int {
        return ConfigManager.getInstance(context).getIntOrDefault("USER_PLAY_VOLUME", 50)
    }

    private fun restorePlayVolume() {
        setPlayVolume(getSavedPlayVolume())
    }

    /**
     * A failure sets the state to UNKnown rather than Close, so the next positive setPlayVolume
     * tries to open the speaker again.
     */
    fun openSpeaker(): Boolean {
        var isSucceed = gVoiceHelper.openSpeaker()
        if (isSucceed) {
            openSpeakerState = WGRoomConst.OpenState.Open.code
        } else {
            openSpeakerState = WGRoomConst.OpenState.UNKnown.code
        }

        return isSucceed
    }

    fun closeSpeaker(): Boolean {
        var isSucceed = gVoiceHelper.closeSpeaker()
        if (isSucceed) {
            openSpeakerState = WGRoomConst.OpenState.Close.code
        } else {
            openSpeakerState = WGRoomConst.OpenState.UNKnown.code
        }

        return isSucceed
    }

    /**
     * Clamps the volume to 0–100 and saves it even while muted, when the engine receives 0
     * instead. Returns 0, or openMic's code when it had to open the mic. A zero volume returns -1
     * if closeMic fails. Example: muted with 70 sends 0 to the engine, saves 70, and opens the mic
     * if it is not already Open.
     */
    fun setCaptureVolume(vol: Int): Int {
        var vol = vol
        if (vol < 0) vol = 0
        if (vol > 100) vol = 100

        TLog.i(getTag(), "setCaptureVolume vol = $vol isMute = $micMuted")
        if (micMuted) {
            gVoiceHelper.gVoiceEngine?.SetMicVolume(0)
        } else {
            gVoiceHelper.gVoiceEngine?.SetMicVolume(vol)
        }
        ConfigManager.getInstance(context).putInt2("USER_CAPTURE_VOLUME", vol)

        var result = 0

        if (vol > 0) {
            if (openMicState == null || openMicState != WGRoomConst.OpenState.Open.code) {
                result = openMic()
            }
        } else {
            if (!closeMic()) {
                result = -1
            }
        }

        return result
    }

    fun getSavedCaptureVolume(): Int {
        return ConfigManager.getInstance(context).getIntOrDefault("USER_CAPTURE_VOLUME", 50)
    }


    /**
     * Called when the user becomes an anchor; with the default saved value of 50, this opens the
     * mic.
     */
    private fun restoreCaptureVolume() {
        TLog.e(getTag(), "openMicInner")
        setCaptureVolume(getSavedCaptureVolume())
    }

    /**
     * The engine helper reports success as 0 here, while closeMic reports it as true.
     */
    fun openMic(): Int {
        var ret = gVoiceHelper.openMic()
        TLog.e(getTag(), "openMic ret = " + ret)

        openMicState = if (ret == 0) {
            WGRoomConst.OpenState.Open.code
        } else {
            WGRoomConst.OpenState.UNKnown.code
        }

        return ret
    }

    fun closeMic(): Boolean {
        var ret = gVoiceHelper.closeMic()

        openMicState = if (ret) {
            WGRoomConst.OpenState.Close.code
        } else {
            WGRoomConst.OpenState.UNKnown.code
        }

        return ret
    }

    /**
     * The role becomes Anchor only when both flags are true, and the four flag combinations map to
     * statuses 1 to 4. All calls in this class pass success as true, so only 1 (on mic) and 3 (off
     * mic) are sent. The server reply is only logged and never changes local state.
     */
    private fun setAnchorStatus(onMic: Boolean, success: Boolean) {
        TLog.i(getTag(), "setAnchorStatus onMic = $onMic success = $success")

        memberRole = if (onMic && success) WGRoomConst.GCloudVoiceMemberRole.Anchor.code else WGRoomConst.GCloudVoiceMemberRole.Audience.code

        // Every combination is covered below, so the starting value only matters if none match.
        var status = 1
        if (onMic && success) { // 成功上麦
            status = 1
        }
        else if (onMic && !success) { // 上麦失败
            status = 2
        }
        else if (!onMic && success) { // 拱手退出麦位
            status = 3
        }
        else if (!onMic && !success) { // 下麦失败
            status = 4
        }

        val setMicrophoneStatusSerializer = SetMicrophoneStatusSerializer(roomId, isValid, status, memberId, "")

        WGAccessInstance.getInstance().send(
                setMicrophoneStatusSerializer,
                object : WGAccessInstance.WResponsHandler<SetMicrophoneStatusSerializer>() {
                    override fun onResponse(serializer: SetMicrophoneStatusSerializer?) {
                        if (serializer != null) {
                            TLog.v(getTag(), "setAnchorStatus success status = " + status + " mRole = " + memberRole)
                        }
                    }

                    override fun onError(error: WGAError?) {
                        TLog.e(getTag(), "setAnchorStatus failed, error = " + error + " mRole = " + memberRole)
                    }
                })
    }

    /**
     * Runs the update on the UI thread, the same thread the speaking-user loop reads the map on.
     */
    fun micChangeNotify(msg: WGBroadcastMsg) {
        launch(UI) {
            updateUsersFromBroadcast(msg)
        }
    }

    /**
     * The map is rebuilt only when the merged array is non-null; absent fields become empty
     * strings. For the user's own entry, a positive mic_pos that differs from micPos is stored and
     * passed to the mic heartbeat. Example: mic_pos 3 with micPos 0 sets both to 3, while mic_pos
     * 0 is ignored. Any error is logged and leaves the map as far as it got.
     */
    private fun updateUsersFromBroadcast(msg: WGBroadcastMsg) {
        try {
            val dataObj = JSONObject(msg.content)
            val data = RoomProxyV2.mergeMicUserInfos(dataObj)
            var userObj: JSONObject?
            if (data != null) {
                thirdIdToUserId?.clear()

                // merge users
                var inMicIndex: Int
                data.length().let {
                    for (i in 0 until it) {
                        userObj = data.optJSONObject(i)
                        if (userObj != null) {
                            val userId = userObj!!.optString("user_id")
                            val thirdId = userObj!!.optString("third_id")

                            thirdIdToUserId?.put(thirdId, userId)

                            // update micPos if necessary
                            if (android.text.TextUtils.equals(this@WGRoomHelperV2.userId, userId)) {
                                inMicIndex = userObj!!.optInt("mic_pos")
                                if (inMicIndex > 0 && micPos != inMicIndex) {
                                    micPos = inMicIndex

                                    // 同步新的麦位到麦上心跳
                                    micBeatManager?.setRoomType(inMicIndex)
                                }
                            }
                        }


                    }
                }
            }
        } catch (e: Throwable) {
            TLog.printStackTrace(e)
        }
    }

    /**
     * When the mic is open, the saved capture volume is reapplied, which now sends 0 to the
     * engine. If it is closed, only the flag changes and takes effect on the next
     * setCaptureVolume. Always returns SUCESS.
     */
    fun muteMic(): Int {
        if (micMuted) {
            TLog.i(getTag(), "muteMic already mute")
            return RetCode.SUCESS.code
        } else {
            micMuted = true

            if (openMicState != null && openMicState == WGRoomConst.OpenState.Open.code) {
                // mute current mic
                setCaptureVolume(getSavedCaptureVolume())
            }

            return RetCode.SUCESS.code
        }
    }

    /**
     * Mirrors muteMic: with the mic open, the saved volume is sent to the engine again.
     */
    fun unmuteMic(): Int {
        if (!micMuted) {
            TLog.i(getTag(), "unmuteMic already unmute")
            return RetCode.SUCESS.code
        } else {
            micMuted = false

            if (openMicState != null && openMicState == WGRoomConst.OpenState.Open.code) {
                // restore current mic
                setCaptureVolume(getSavedCaptureVolume())
            }

            return RetCode.SUCESS.code
        }
    }

    fun isMicMuted(): Boolean {
        return micMuted
    }

    enum class MicState private constructor(val code: Int) {
        MicOn(1), MicOff(2)
    }

}
