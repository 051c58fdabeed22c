/*
 * Runs one voice-room session for a fixed roomId and userId on top of the shared WGXAudioHelper.
 * joinRoom checks the helper's room state, retries once a second while it is busy, sets a waiting
 * flag, starts the keep-alive service and room heartbeat, then asks the helper to join; the result
 * comes back through myGVoiceCallBackListener, which reports mic status, notifies the room
 * listener and fires the stored join callback once. Anchors get an open mic and a MicBeatManager,
 * and micChangeNotify keeps a third_id-to-user_id map that a main-looper refresh loop turns into
 * user lists. quitRoom3 tears all of this down, detaches the callbacks and sets hasQuit, which
 * later retries and beat callbacks check.
 */
package com.tencent.wgroom

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import com.tencent.common.log.TLog
import com.tencent.wegame.opensdk.audio.WGXAudioApi
import com.tencent.wegame.opensdk.audio.WGXAudioTicket
import com.tencent.bible.utils.WeakHandler
import com.tencent.wglibs.wgkeeplive.KeepLiveService
import com.tencent.wglogin.wgaccess.WGAError
import com.tencent.wglogin.wgaccess.WGAccessInstance
import com.tencent.wgroom.Service.WGSMsgBody
import com.tencent.wgroom.Service.WGSMsgRsp
import com.tencent.wgroom.preferences.ConfigManager
import com.tencent.wgroom.sdk.WGBroadcastMsg
import com.tencent.wgroom.sdk.WGRoomCallBackListener
import com.tencent.wgroom.sdk.WGRoomUserItem
import com.tencent.wgroom.serializer.RoomBroadcastSerializer
import com.tencent.wgroom.serializer.SetMicrophoneStatusSerializer
import com.tencent.wgroom.utils.MusicUtil
import java.io.File
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI
import org.json.JSONObject

/**
 * Each instance serves one roomId. The roomV2 owner is asked to release it at the end of
 * quitRoom3.
 */
class WGXAudioRoomHelperV2(private val context: Context, private val roomId: Long, private val userId: String, roomV2: WGXAudioRoomV2) {
    companion object {
        /**
         * Log tag. It can be read from outside, but only this class can assign it.
         */
        var TAG = "WGXAudioRoomHelperV2"
            private set
        /**
         * Delay in ms between refresh-loop ticks, so listeners get a user list about once a
         * second.
         */
        private var heartbeatIntervalMs = 1000L
    }

    /**
     * 这个参数写死
     */
    private var micIndex = 0

    /**
     * Set by onJoinRoom before the audio join starts and cleared at the top of onJoinResult. While
     * it is true, joinRoom answers CALCLE instead of joining again.
     */
    private var waitingJoinRoom = false

    /**
     * Own mic position as last parsed from a broadcast. It is passed to every new MicBeatManager.
     */
    private var micPosition = 0
    private val audioHelper: WGXAudioHelper
    /**
     * True while BGM is marked as playing. buildUserList then lists the local user even if the
     * voice session is not ready.
     */
    private var bgmActive = false
    /**
     * Set as the last step of quitRoom3. Pending join retries and mic-beat or heartbeat reactions
     * check it so they do nothing after a quit.
     */
    private var hasQuit = false

    /**
     * Stored only when audioHelper.joinRoom returned 0. onJoinResult invokes it once and then
     * clears it.
     */
    private var joinCallback: ((Int, Map<String, String>?)->Unit)? = null

    /**
     * At most one instance is kept: it is destroyed before a new join, when taking or leaving the
     * mic, and on quit.
     */
    private var micBeatManager: MicBeatManager? = null

    /**
     * When true, setCaptureVolume sends 0 to the mic but still saves the requested volume, so
     * unmuting can restore it.
     */
    private var micMuted = false

    /**
     * 房间监听
     */
    private var callBackListener: WGRoomCallBackListener? = null
    /**
     * 房间标志，随请求发送
     */
    private val roomFlag: Boolean = true
    /**
     * 进入房间参数
     */
    private var joinParams: Map<String, String>? = HashMap()
    /**
     * 进入房间V2
     */
    private var roomV2: WGXAudioRoomV2? = null

    /**
     * Beat interval passed to each MicBeatManager.
     */
    private val micBeatInterval: Int = 1

    /**
     * Becomes Open after openMic gets status 0, Close after closeMic succeeds, and UNKnown
     * otherwise. setCaptureVolume calls openMic only when this is not already Open.
     */
    private var captureOpenState: Int? = WGRoomConst.OpenState.Close.getCode()

    fun getCaptureOpenState(): Int?{
        return captureOpenState;
    }

    /**
     * Same scheme as captureOpenState, driven by openPlay and closePlay. setPlayVolume reopens
     * playback only when this is not Open.
     */
    private var playOpenState: Int? = WGRoomConst.OpenState.Close.getCode()

    fun getPlayOpenState(): Int? {
        return playOpenState
    }

    /**
     * Starts as Audience. joinRoom copies the requested role, and setAnchorStatus overwrites it:
     * Anchor only when onMic and success are both true.
     */
    private var memberRole = WGRoomConst.GCloudVoiceMemberRole.Audience.getCode()

    /**
     * getBgmStatus reports 1 while this is true. Only playBgm and stopBgm change it.
     */
    private var bgmStopped = true;

    /**
     * Uses the application context, so the shared helper does not hold an Activity.
     */
    init {
        audioHelper = WGXAudioHelper.getInstance(context.applicationContext)
        this.roomV2 = roomV2
    }

    /**
     * Registered on the helper by joinRoom and removed by quitRoom3, so join results reach only
     * the current helper instance.
     */
    private val myGVoiceCallBackListener = object: WGXAudioHelper.Callback{
        override fun onJoinResult(result: Int) {
            // Cleared first so that a later joinRoom is not rejected as still waiting, whatever
            // the result.
            waitingJoinRoom = false
            if (result == 0) {
                // Success path, in order: report on-mic status, tell the listener (which also
                // starts the refresh loop), restore the saved playback volume, and then, for
                // anchors, open the mic and start mic beats.
                if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
                    setAnchorStatus(true, true)
                }
                notifyJoinResult(true)
                applyPlayVolume()
                if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
                    openMicInner()
                    // Beat code 200 quits the room and then reports onStreamPlayStarted with the
                    // mic_beat_200 text. Code 16888 reports onStreamRemoved and then quits. Both
                    // are skipped once hasQuit is set.
                    micBeatManager = MicBeatManager(getRoomId(), true, getMicIndex().toLong(), "",
                            micPosition, micBeatInterval, {
                        code: Int, msg: String? ->

                        if (code == 200 && !hasQuit) {
                            TLog.e(TAG, "MIC_USER_NOT_EXIST roomId = " + getRoomId())
                            // The listener is captured before quitRoom3, because quitRoom3 sets
                            // callBackListener to null.
                            val listener = callBackListener
                            quitRoom3()
                            listener?.onStreamPlayStarted(getRoomId(), getContext().getString(
                                    R.string.mic_beat_200))
                        } else if (code == 16888 && !hasQuit) {
                            val listener = callBackListener;
                            listener?.onStreamRemoved(getRoomId(), getContext().getString(
                                    R.string.room_disconnect));
                            quitRoom3();
                        }
                    })
                    micBeatManager?.start();
                }

                // Fires the pending join callback at most once with SUCESS and the join params,
                // then drops it so a repeated result cannot fire it again.
                joinCallback?.let {
                    it.invoke(RetCode.SUCESS.code, getJoinParams())
                    TLog.i(TAG, "SUCESS mJoinChannelCallback = null")
                    joinCallback = null
                }
                return;
            }
            // Failure path: report off-mic, tell the listener errCode -1, tear down, then pass the
            // raw result code to the caller.
            if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
                setAnchorStatus(false, true)
            }
            notifyJoinResult(false)
            // Captured first because quitRoom3 clears joinCallback.
            val function = joinCallback;
            quitRoom3()
            function?.let {
                it.invoke(result, getJoinParams());
                TLog.i(TAG, "FAIL mJoinChannelCallback != null");
            }
        }

        override fun onEvent(ev: Int) {
            // Helper events are ignored.
            return;
        }

    }
    /**
     * 定时刷新麦上用户列表
     */
    private val weakHandler: WeakHandler? by lazy { WeakHandler(Looper.getMainLooper(), Handler.Callback { message: Message? ->
        weakHandler?.removeMessages(refreshMsgWhat);
        // Each tick first drops any queued refresh so only one chain runs. It then keeps the
        // thirdIds from the latest broadcast that are also in memberUserIds and reschedules
        // itself. Example: with map {a→u1, b→u2} and memberUserIds {b}, it reports one item,
        // userId u2 with memberId b, plus the local user if buildUserList adds it.
        if (message != null && message.what == refreshMsgWhat) {
            val list = ArrayList<WGRoomUserItem>();
            for (thirdId in thirdIdToUserId.keys) {
                // The !! would throw on null. This class only ever creates or clears memberUserIds
                // and never assigns null to it.
                if (memberUserIds?.contains(thirdId)!!) {
                    val item = WGRoomUserItem();
                    item.userId = thirdIdToUserId[thirdId];
                    item.memberId = thirdId;
                    list.add(item);
                }
            }
            callBackListener?.onRoomUsersReceived(getRoomId(), buildUserList(list));
            // Rescheduling keeps the loop alive until stopRefreshLoop removes the pending message.
            weakHandler?.sendEmptyMessageDelayed(refreshMsgWhat, heartbeatIntervalMs);
        }
        // Returning true marks every message as handled.
        true
    }) };
    /**
     * Message id of the refresh loop. weakHandler is lazy, so this value is already set before the
     * handler is first used.
     */
    private val refreshMsgWhat = 500;
    /**
     * 线程切换
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * 刷新麦位信息
     */
    private var memberUserIds: MutableSet<String>? = HashSet();

    /**
     * Rebuilt from scratch by parseMembers on each mic broadcast. Insertion order follows the
     * broadcast, and the refresh list keeps that order.
     */
    private var thirdIdToUserId: MutableMap<String, String> = LinkedHashMap();

    fun getRoomId(): Long {
        return roomId;
    }

    fun getMicIndex(): Int {
        return micIndex;
    }

    fun getContext(): Context {
        return context;
    }

    fun getJoinParams(): Map<String, String>?{
        return joinParams;
    }

    /**
     * Returns null after quitRoom3.
     */
    fun getCallBackListenerField(): WGRoomCallBackListener? {
        return callBackListener;
    }

    /**
     * Calls the helper's stopAudio and clears bgmActive. bgmStopped is left unchanged, so
     * getBgmStatus still returns 0.
     */
    fun pauseBgm() {
        audioHelper.stopAudio();
        bgmActive = false
    }

    /**
     * Calls resumeAudio and marks BGM inactive and stopped, so getBgmStatus returns 1.
     */
    fun stopBgm() {
        audioHelper.resumeAudio();
        bgmActive = false
        bgmStopped = true
    }

    /**
     * Calls pauseAudio and marks BGM active. bgmStopped is unchanged.
     */
    fun resumeBgm() {
        audioHelper.pauseAudio();
        bgmActive = true
    }

    /**
     * 播放bgm
     *
     * @param filepath
     */
    fun playBgm(filepath: String) {
        TLog.i(TAG, "StartBGMPlay filepath = $filepath")
        // Only paths that MusicUtil accepts as MP3 go to the helper, through
        // setUserMicMuted(filepath, false). Any other file resets the BGM flags and shows a toast
        // with its base name.
        if (MusicUtil.isMp3(filepath)) {
            audioHelper.setUserMicMuted(filepath, false);
            bgmActive = true
            bgmStopped = false
        } else {
            TLog.i(TAG, "StartBGMPlay !isMP3Format")
            audioHelper.resumeAudio()
            bgmActive = false
            bgmStopped = true
            try {
                // For "/sdcard/music/song.wav" this yields "song"; any failure while building the
                // toast is ignored.
                val arr = filepath.split("" + File.separatorChar)
                val fileName = arr[arr.size - 1].split(".")[0];
                Toast.makeText(context, context.getString(R.string.music_not_mp3) + fileName,
                        Toast.LENGTH_LONG).show()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 设置bgm音量
     *
     * @param vol
     */
    fun setBgmVolume(vol: Int) {
        // Integer division: vol 50 gives 6 and vol 7 gives 0. The result goes to setAudioMode.
        val percent = vol / 8
        audioHelper.setAudioMode(percent);
    }

    /**
     * 获取当前BGM状态
     *
     * @return
     */
    fun getBgmStatus(): Int {
        // Returns 1 when stopped and 0 otherwise, including after pauseBgm.
        if (bgmStopped) {
            return 1
        } else {
            return 0
        }
    }

    /**
     * 麦上用户列表，自己在说话或播放bgm时加上自己
     */
    private fun buildUserList(list: ArrayList<WGRoomUserItem>): List<WGRoomUserItem>? {
        // The local user is appended when the voice session is ready or BGM is active. Its
        // memberId is micIndex as text, which is "0".
        val isMicOn = audioHelper.isSessionReady() || bgmActive;
        val userInfos = java.util.ArrayList<WGRoomUserItem>();
        userInfos.addAll(list);
        if (isMicOn) {
            val item = WGRoomUserItem();
            item.userId = userId;
            item.memberId = micIndex.toString();
            userInfos.add(item);
        }
        return userInfos;
    }

    private fun notifyJoinResult(isSucces: Boolean) {
        // Success sends errCode 0 and restarts the refresh loop; failure sends -1. Both go through
        // onRoomAttributesChanged together with the join params.
        var errCode = 0;
        if (isSucces.not()) {
            errCode = -1;
        } else {
            restartRefreshLoop()
        }
        val wgRoomCallBackListener = callBackListener;
        wgRoomCallBackListener?.onRoomAttributesChanged(roomId, errCode, joinParams);
    }

    /**
     * Quit outcomes go through onUserAttributesChanged. The only shown caller, quitRoom3, always
     * passes true.
     */
    private fun notifyQuitResult(isSuccess: Boolean) {
        var errCode = 0;
        if (isSuccess.not()) {
            errCode = -1;
        }
        TLog.e(TAG, "onQuitRoomResult wgRoomCallBackListeners.onQuitRoom");

        val wgRoomCallBackListener = callBackListener
        wgRoomCallBackListener?.onUserAttributesChanged(roomId, errCode, joinParams);
    }

    fun getJoinedRoomId(): Long {
        return roomId;
    }

    /**
     * Removing before sending means a restart never leaves two refresh chains running. The first
     * tick runs at once.
     */
    fun restartRefreshLoop() {
        if (null != weakHandler) {
            weakHandler?.removeMessages(refreshMsgWhat);
            weakHandler?.sendEmptyMessage(refreshMsgWhat);
        }
    }

    /**
     * Stops the loop by dropping its pending message. An in-flight tick cannot reschedule because
     * it removes and re-adds only inside the callback.
     */
    fun stopRefreshLoop() {
        if (null != weakHandler) {
            weakHandler?.removeMessages(refreshMsgWhat);
        }
    }

    fun setCallBackListener(s: WGRoomCallBackListener?) {
        callBackListener = s;
    }

    /**
     * 发送聊天广播
     * @param msg 广播内容
     * @param callBack 广播回调
     */
    fun sendRoomBroadcast(msg: WGSMsgBody, callBack: ((Int, WGSMsgRsp?) -> Unit)?) {
        // Empty text or a roomId of 0 fails at once, on the caller's thread, with FAILE and no
        // response.
        if (TextUtils.isEmpty(msg.text)) {
            TLog.e(TAG, "message text is empty, send room broadcast failed");
            callBack?.invoke(RetCode.FAILE.code, null)
            return ;
        }

        if (roomId == 0L) {
            TLog.e(TAG, "roomId is empty,send room broadcast failed")
            callBack?.invoke(RetCode.FAILE.code, null)
            return;
        }
        // The !! throws if msgType is null. The request carries roomId and roomFlag.
        val request = RoomBroadcastSerializer(roomId, roomFlag, msg.msgType!!, msg.text, msg.extra);
        WGAccessInstance.getInstance().send(request,
                object : WGAccessInstance.WResponsHandler<RoomBroadcastSerializer>() {
                    override fun onResponse(response: RoomBroadcastSerializer?) {
                        if (null == response) {
                            TLog.e(TAG, "send room broadcast failed,response == null")
                            // All outcomes are posted to the UI dispatcher, so callBack runs on
                            // the main thread. A null response is treated as failure.
                            launch(UI) {
                                callBack?.invoke(RetCode.FAILE.code, null)
                            }
                            return;
                        }
                        TLog.i(TAG, "send room broadcast success");
                        launch(UI) {
                            // Success reports code 0 with the broadcast response converted to
                            // WGSMsgRsp.
                            callBack?.invoke(0, WGSMsgRsp.fromOnlineBroadcastRsp(response.response));
                        }
                    }

                    override fun onError(e: WGAError?) {
                        TLog.e(TAG, "send room broadcast failed,error=$e")
                        launch(UI) {
                            callBack?.invoke(RetCode.FAILE.code, null)
                        }
                    }
                });
    }

    /**
     * Marks the join as pending and starts KeepLiveService with the given context.
     */
    fun onJoinRoom(ac: Context) {
        TLog.i(TAG, "onJoinRoom");
        waitingJoinRoom = true
        val intent = Intent(ac, KeepLiveService::class.java)
        ac.startService(intent);
    }

    fun isWaitingJoinRoom(): Boolean {
        TLog.e(TAG, " isWaitingJoinRoom = $waitingJoinRoom")
        return waitingJoinRoom
    }

    /**
     * Synchronized on the instance. If the helper is not OutRoom, it retries on the main thread
     * every 1000 ms while retry is above 0, then reports ERROR. Example: with retry 2 and the
     * helper busy throughout, it runs at 0 s, 1 s and 2 s, then the callback receives ERROR.
     * Retries stop once hasQuit is set.
     */
    @Synchronized
    fun joinRoom(gvoiceToken: String, timestamp: Long, role: Int, ac: Context, extra: Map<String, String>?, callback: ((Int, Map<String, String>?)->Unit)?, retry: Int) {
        if (audioHelper.getRoomState()!= WGXAudioHelper.RoomSessionState.OutRoom) {
            TLog.e(TAG, "${audioHelper.getRoomState()} != WGXAudioHelper.RoomSessionState.OutRoom")
            if (retry > 0) {
                mainHandler.postDelayed(object : Runnable {
                    override fun run() {
                        if (!hasQuit) {
                            TLog.e(TAG, "重试 joinRoom ${getRoomId()} retry = ${retry - 1}");
                            this@WGXAudioRoomHelperV2.joinRoom(gvoiceToken, timestamp, role, ac, extra, callback, retry - 1);
                        } else {
                            TLog.e(TAG, "joinRoom 已经退出 ${getRoomId()}");
                        }
                    }
                }, 1000)
            } else {
                TLog.e(TAG, "joinRoom ERROR $roomId")
                callback?.let {
                    callback.invoke(RetCode.ERROR.code, extra);
                }
            }
        } else if (waitingJoinRoom) {
            TLog.e(TAG, "joinRoom !!! waitingJoinRoom = true")
            callback?.let {
                it.invoke(RetCode.CALCLE.code, extra);
            }
        } else {
            // The flag is set before the asynchronous join, so a second joinRoom issued before
            // onJoinResult takes the CALCLE branch.
            onJoinRoom(ac) //等待加入房间这个标志先打上
            stopRefreshLoop()

            // Join params and role are stored before joining; onJoinResult reads both.
            joinParams = extra
            memberRole = role
            TLog.i(TAG, "joinRoom roomId:" + roomId + " gvoice_token:<hidden>, timestamp:" + timestamp.toInt() + ", role:" + role)
            // The callback is registered before audioHelper.joinRoom so the result cannot arrive
            // unobserved.
            audioHelper.setCallback(myGVoiceCallBackListener);
            // The HeatBeatManager singleton is stopped and reconfigured for this room. Code 66888
            // for this roomId reports onStreamRemoved and quits; results for other room ids are
            // ignored.
            HeatBeatManager.getInstance().stop();
            HeatBeatManager.getInstance()
                    .setContext(context.applicationContext).setRoom(roomId, true)
                    .setCallback { resultCode: Int?, failedrRomId: Long?, msg: String? ->
                        if (resultCode == 66888 && failedrRomId == getRoomId()) {
                            val listener = callBackListener
                            listener?.onStreamRemoved(getRoomId(), getContext().getString(R.string.room_disconnect))
                            quitRoom3()
                        }
                    }?.start();
            // Drops any beat from an earlier session before joining.
            micBeatManager?.destroy()
            micBeatManager = null
            // The ticket is built from the "sk" and "sign" entries of extra; either is null when
            // missing. The timestamp is narrowed to Int.
            val code = audioHelper.joinRoom(context, roomId.toString(), role, roomId, timestamp.toInt(), WGXAudioTicket(extra?.get("sk"), extra?.get("sign")))
            TLog.i(TAG, "JoinNationalRoom_Token ret = $code")
            // Code 0 means the result will come through onJoinResult. Any other code tears down at
            // once, and the callback gets that code with null params.
            if (code == 0) {
                joinCallback = callback
            } else {
                quitRoom3();
                callback?.let {
                    it.invoke(code, null);
                }
            }
        }
    }

    @Synchronized
    private fun quitVoiceRoomFinal(): Int {
        TLog.i(TAG, "start quitVoiceRoomFinal")
        val ret = audioHelper.quitRoom(roomId.toString())
        TLog.e(TAG, "WGXAudioHelper.getInstance().quitRoom() ret = $ret")
        return ret;
    }

    /**
     * Full teardown in a fixed order: leave audio, report off-mic (status 3, role Audience), stop
     * beats, heartbeat and refresh, clear members, notify the listener, release from roomV2, then
     * drop listener, helper callback and join callback. hasQuit is set last.
     */
    @Synchronized
    fun quitRoom3() {
        // The JoinRooming state is only logged. The quit still proceeds.
        if (audioHelper.getRoomState() == WGXAudioHelper.RoomSessionState.JoinRooming) {
            TLog.e(TAG, "gVoiceHelper.currentRoomState == WGXAudioHelper.RoomSessionState.JoinRooming 正常情况这个不会发生")
        }
        TLog.i(TAG, "helper quitRoom currentThread = " + Thread.currentThread())
        val code = quitVoiceRoomFinal()
        TLog.i(TAG, "quitRoom quitVoiceRoom code $code")
        setAnchorStatus(false, true)
        micBeatManager?.destroy()
        micBeatManager = null
        HeatBeatManager.getInstance().stop();
        stopRefreshLoop()
        memberUserIds?.clear();
        notifyQuitResult(true)
        roomV2?.releaseHelper();
        callBackListener = null
        audioHelper.setCallback(null)
        joinCallback = null;
        hasQuit = true;
    }

    /**
     * Same path as sendRoomBroadcast, including its checks and main-thread callback.
     */
    fun sendRoomMessage(msg: WGSMsgBody, callBack: ((Int, WGSMsgRsp?) -> Unit)?) {
        sendRoomBroadcast(msg, callBack)
    }

    @Synchronized
    fun takeMicOrCPos(callBack: ((Int) -> Unit)?) {
        if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
            setAnchorStatus(true, true)
        } else {
            micBeatManager?.destroy()
            micBeatManager = null
            setAnchorStatus(true, true)
            openMicInner()
            applyPlayVolume();
            micBeatManager = MicBeatManager(roomId, true, micIndex.toLong(), "",
                    micPosition, micBeatInterval, {
                code: Int, msg: String? ->

                if (code == 200 && !hasQuit) {
                    TLog.e(TAG, "MIC_USER_NOT_EXIST roomId = " + getRoomId())
                    val listener = callBackListener
                    quitRoom3()
                    listener?.onStreamPlayStarted(getRoomId(), getContext().getString(
                            R.string.mic_beat_200))
                } else if (code == 16888 && !hasQuit) {
                    val listener = callBackListener
                    listener?.onStreamRemoved(getRoomId(), getContext().getString(
                            R.string.room_disconnect))
                    quitRoom3()
                }
            })
            micBeatManager?.start();
            callBack?.let {
                it.invoke(RetCode.SUCESS.code);
            }
        }
    }

    @Synchronized
    fun leaveMic(callBack: ((Int) -> Unit)?) {
        if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Audience.getCode()) {
            setAnchorStatus(false, true)
        } else {
            micBeatManager?.destroy()
            micBeatManager = null
            setAnchorStatus(false, true)
            closeMic()
            applyPlayVolume()
            callBack?.let {
                it.invoke(RetCode.SUCESS.code);
            }
        }
    }

    /**
     * Reapplies the saved playback volume, which defaults to 50.
     */
    private fun applyPlayVolume() {
        setPlayVolume(getPlayVolume());
    }

    /**
     * Clamps to 0..100 (150 becomes 100, -5 becomes 0), applies and saves the value. A positive
     * value reopens playback when it is not Open and sets the volume again afterwards. Zero closes
     * playback.
     */
    fun setPlayVolume(origVol: Int) {
        var vol = origVol;
        if (vol < 0) {
            vol = 0
        }
        if (vol > 100) {
            vol = 100
        }
        TLog.i(TAG, "setPlayVolume vol = $vol")
        WGXAudioApi.setSpeakerVolume(vol)
        ConfigManager.getInstance(context).putInt2("USER_PLAY_VOLUME", vol)
        if (vol > 0) {
            if (playOpenState != WGRoomConst.OpenState.Open.getCode()) {
                openPlay()
                WGXAudioApi.setSpeakerVolume(vol)
            }
        } else {
            closePlay();
        }
    }

    fun getPlayVolume(): Int {
        return ConfigManager.getInstance(context).getIntOrDefault("USER_PLAY_VOLUME", 50)
    }

    /**
     * The play state follows audioHelper.isEnabled(): Open when true, UNKnown when false. The
     * return value mirrors it.
     */
    fun openPlay(): Boolean {
        val ret = audioHelper.isEnabled()
        if (ret) {
            playOpenState = WGRoomConst.OpenState.Open.getCode()
        } else {
            playOpenState = WGRoomConst.OpenState.UNKnown.getCode()
        }
        return ret
    }

    /**
     * Close when audioHelper.isAvailable() is true, otherwise UNKnown.
     */
    fun closePlay(): Boolean {
        val ret = audioHelper.isAvailable()
        if (ret) {
            playOpenState = WGRoomConst.OpenState.Close.getCode()
        } else {
            playOpenState = WGRoomConst.OpenState.UNKnown.getCode()
        }
        return ret
    }

    /**
     * Clamps to 0..100, sends 0 to the mic while muted, and saves the unmuted value. Example:
     * muted with vol 80 sets the mic to 0 but stores 80. Returns 0 when already open, the openMic
     * status when opening, and 0 or -1 from closeMic for vol 0.
     */
    fun setCaptureVolume(origVol: Int): Int {
        var ret: Int = 0
        var vol = origVol;
        if (vol < 0) {
            vol = 0
        }
        if (vol > 100) {
            vol = 100
        }
        TLog.i(TAG, "setCaptureVolume vol = " + vol + " isMute = " + micMuted)
        if (micMuted) {
            WGXAudioApi.setMicVolume(0)
        } else {
            WGXAudioApi.setMicVolume(vol)
        }
        ConfigManager.getInstance(context).putInt2("USER_CAPTURE_VOLUME", vol)
        if (vol > 0) {
            if (captureOpenState != WGRoomConst.OpenState.Open.getCode()) {
                ret = this.openMic()
            }
        } else {
            ret = if (closeMic()) 0 else -1
        }
        return ret
    }

    fun getCaptureVolume(): Int {
        return ConfigManager.getInstance(context).getIntOrDefault("USER_CAPTURE_VOLUME", 50)
    }

    /**
     * 打开录音，使用保存的采集音量
     */
    private fun openMicInner() {
        TLog.e(TAG, "openMicInner")
        setCaptureVolume(getCaptureVolume())
    }

    /**
     * Capture is Open only when getApiStatus returns 0, and that status is returned.
     */
    fun openMic(): Int {
        var ret = audioHelper.getApiStatus();
        TLog.e(TAG, "openMic ret = $ret")
        if (ret == 0) {
            captureOpenState = WGRoomConst.OpenState.Open.getCode()
        } else {
            captureOpenState = WGRoomConst.OpenState.UNKnown.getCode()
        }
        return ret;
    }

    /**
     * 关闭录音
     *
     * @return 是否关闭成功
     */
    fun closeMic(): Boolean {
        // Capture is marked Close when isApiHealthy is true, else UNKnown.
        var ret = audioHelper.isApiHealthy();
        if (ret) {
            captureOpenState = WGRoomConst.OpenState.Close.getCode()
        } else {
            captureOpenState = WGRoomConst.OpenState.UNKnown.getCode()
        }
        return ret;

    }

    /**
     * 更新本地角色并上报麦克风状态
     */
    private fun setAnchorStatus(onMic: Boolean, success: Boolean) {
        TLog.i(TAG, "setAnchorStatus onMic = $onMic success = $success")
        if (onMic && success) {
            memberRole = WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()
        } else {
            memberRole = WGRoomConst.GCloudVoiceMemberRole.Audience.getCode()
        }
        var status = 1
        if (onMic && success) {
            status = 1;
        } else if (onMic && !success) {
            status = 2;
        } else if (!onMic && success) {
            status = 3;
        } else if (!onMic && !success) {
            status = 4;
        }
        val request = SetMicrophoneStatusSerializer(roomId, roomFlag, status, micIndex, "");
        WGAccessInstance.getInstance().send(request,
                object : WGAccessInstance.WResponsHandler<SetMicrophoneStatusSerializer>() {
                    override fun onResponse(response: SetMicrophoneStatusSerializer?) {
                        if (null != response) {
                            TLog.v(TAG, "setAnchorStatus success status = " + status + " mRole = " + memberRole)
                        }
                    }

                    override fun onError(e: WGAError?) {
                        TLog.e(TAG, "setAnchorStatus failed, error = " + e + " mRole = " + memberRole)
                    }
                });
    }

    /**
     * 切到主线程解析麦位信息
     */
    fun micChangeNotify(msg: WGBroadcastMsg) {
        // Parsing is moved to the main thread, the same thread the refresh handler reads
        // thirdIdToUserId on.
        launch(UI) {
            parseMembers(msg);
        };
    }

    private fun parseMembers(msg: WGBroadcastMsg) {
        try {
            // A null merge result keeps the old map. Otherwise the map is cleared and rebuilt. A
            // repeated third_id keeps the later user_id, and a missing field gives an empty-string
            // value through optString.
            val dataArray = RoomProxyV2.mergeMicUserInfos(JSONObject(msg.content))
            if (dataArray != null) {
                thirdIdToUserId.clear();
                for (i in 0 until dataArray.length()) {
                    val dataObj = dataArray.optJSONObject(i)
                    if (dataObj != null) {
                        val userId = dataObj.optString("user_id")
                        val thirdId = dataObj.optString("third_id");
                        thirdIdToUserId.put(thirdId, userId);
                        // 更新当前用户的麦位
                        if (TextUtils.equals(this.userId, userId)) {
                            val pos = dataObj.optInt("mic_pos")
                            // Only a positive position that differs from the current one is taken
                            // and passed to the running MicBeatManager.
                            if (pos > 0 && micPosition != pos) {
                                micPosition = pos
                                micBeatManager?.setRoomType(pos)
                            }
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Any parse error is logged. The map may then hold only the entries read before the
            // failure.
            TLog.printStackTrace(throwable)
        }
    }

    /**
     * 关闭麦克风
     *
     * @return
     */
    fun muteMic(): Int {
        // Repeated calls return SUCESS without change. When capture is open, the saved volume is
        // reapplied, which now pushes 0 to the mic.
        if(micMuted) {
            TLog.i(TAG, "muteMic already mute")
            return RetCode.SUCESS.code;
        }

        micMuted = true
        if (captureOpenState == WGRoomConst.OpenState.Open.getCode()) {
            setCaptureVolume(getCaptureVolume())
        }
        return RetCode.SUCESS.code
    }

    /**
     * 开启麦克风
     *
     * @return
     */
    fun unmuteMic(): Int {
        // When capture is open, the saved capture volume is pushed back to the mic.
        if(!micMuted) {
            TLog.i(TAG, "unmuteMic already unmute");
            return RetCode.SUCESS.code;
        }

        micMuted = false
        if (captureOpenState == WGRoomConst.OpenState.Open.getCode()) {
            setCaptureVolume(getCaptureVolume())
        }
        return RetCode.SUCESS.code
    }

    fun isMicMuted(): Boolean {
        return micMuted;
    }

    /**
     * Mic on and off codes, 1 and 2.
     */
    enum class MicState(val code: Int) {
        MicOn(1),
        MicOff(2)
    }
}
