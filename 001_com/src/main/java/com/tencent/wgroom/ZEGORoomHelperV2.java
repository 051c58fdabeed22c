/*
 * Wraps one ZEGO audio room for a single voice room. It creates and configures the audio engine
 * and a media player, logs in with retries, and publishes the local stream for anchors or on
 * takeMic. Mic and speaker state, persisted capture and play volumes, background-music playback
 * and a speaking-user list built from sound levels all live in fields shared by the public
 * controls and the SDK callbacks. Server-side mic status, broadcasts, room heartbeats and mic
 * heartbeats go through WGAccessInstance, HeatBeatManager and MicBeatManager. Many failure paths
 * end in quitRoom, which clears the listener and tells the parent room to drop this helper, so
 * callers capture the listener first when they still need to report.
 */
package com.tencent.wgroom;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.KeepLiveServiceProtocol;
import com.tencent.wglogin.wgaccess.WGAError;
import com.tencent.wglogin.wgaccess.WGAccessInstance;
import com.tencent.wgroom.Service.WGSMsgBody;
import com.tencent.wgroom.Service.WGSMsgRsp;
import com.tencent.wgroom.preferences.ConfigManager;
import com.tencent.wgroom.sdk.WGBroadcastMsg;
import com.tencent.wgroom.sdk.WGRoomCallBackListener;
import com.tencent.wgroom.sdk.WGRoomUserItem;
import com.tencent.wgroom.serializer.RoomBroadcastSerializer;
import com.tencent.wgroom.serializer.SetMicrophoneStatusSerializer;
import com.zego.ve.MainLooperHelper;
import com.zego.zegoaudioroom.ZegoAudioDeviceEventDelegate;
import com.zego.zegoaudioroom.ZegoAudioLiveEvent;
import com.zego.zegoaudioroom.ZegoAudioLiveEventDelegate;
import com.zego.zegoaudioroom.ZegoAudioLivePlayerDelegate;
import com.zego.zegoaudioroom.ZegoAudioLivePublisherDelegate;
import com.zego.zegoaudioroom.ZegoAudioRoom;
import com.zego.zegoaudioroom.ZegoAudioRoomDelegate;
import com.zego.zegoaudioroom.ZegoAudioStream;
import com.zego.zegoaudioroom.ZegoAudioStreamType;
import com.zego.zegoaudioroom.ZegoAuxData;
import com.zego.zegoaudioroom.ZegoLoginAudioRoomCallback;
import com.zego.zegoavkit2.IZegoMediaPlayerCallback;
import com.zego.zegoavkit2.ZegoMediaPlayer;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoConversationMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamQuality;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * zego房间服务类
 */
public class ZEGORoomHelperV2 implements ZegoAudioDeviceEventDelegate, ZegoAudioLiveEventDelegate, ZegoAudioLivePlayerDelegate, ZegoAudioLivePublisherDelegate, ZegoAudioRoomDelegate, IZegoMediaPlayerCallback, IZegoSoundLevelCallback, IZegoDeviceEventCallback {
    private final boolean enabled = true;

    /**
     * Mic heartbeat for the current publish. It is created when a publish succeeds in
     * onPublishStateUpdate, which destroys any earlier one first, and it is destroyed on join,
     * takeMic, cancelMic and quitRoom.
     */
    @Nullable
    private MicBeatManager micBeatManager;
    /**
     * The user's own mic position as last read from a room broadcast. It is handed to each new
     * MicBeatManager and pushed to a running one when it changes.
     */
    private int micPos;

    private static final String TAG = "ZEGORoomHelperV2";
    private static final String SP_KEY_USER_PLAY_VOLUME = "USER_PLAY_VOLUME";
    private static final String SP_KEY_USER_CAPTURE_VOLUME = "USER_CAPTURE_VOLUME";

    private ZEGORoomV2 parentRoom;//所属房间
    private Context appContext;
    private ZegoAudioRoom audioRoom;//zego房间内部对象
    private ZegoMediaPlayer mediaPlayer;//音乐播放器

    private long roomId = 0;//房间ID
    private String userId = "";//用户userID

    private boolean bgmStopped = true;//歌曲播放是否停止

    private boolean bgmPlaying = false;//歌曲播放是否处于播放状态，暂停播放时此值为false
    /**
     * Local file paths of the background-music playlist, index-aligned with musicDataList.
     * startBgmPlay replaces both with the caller's lists, and stopBgmPlay clears them.
     */
    private List<String> filePathList = new ArrayList<>();
    /**
     * Per-track data in the same order and length as filePathList. The entry of the track being
     * played is sent in the music_loop_play broadcast.
     */
    private List<String> musicDataList = new ArrayList<>();

    /**
     * Index into both playlist lists of the track now playing.
     */
    private int musicIndex = 0;

    private final int retryLimit = 2;
    private Map<String, String> roomParams = null;

    /**
     * Delay before the next restartPublishStream attempt. It grows by 3000 ms per publish failure
     * and is reset to 3000 whenever login, takeMic or a publish-failure quit starts over.
     */
    private long publishRetryDelay = 3000L;
    /**
     * Set by quitRoom. A pending login retry and the mic heartbeat callback check it, so they stop
     * acting once the room has been left.
     */
    private boolean quitRequested = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private WGRoomCallBackListener callBackListener = null;
    /**
     * Maps stream id to user id and is rebuilt from each room broadcast. onSoundLevelUpdate uses
     * it to name remote speakers and ignores any stream missing from it.
     */
    private Map<String, String> streamUserMap = new HashMap<>();

    /**
     * Stream id this client publishes, taken from onPublishStateUpdate. It is cleared on a failed
     * publish or when the role is not Anchor, and it is sent with every mic status report.
     */
    private String publishStreamId = "";
    /**
     * Room id string given to joinRoom, reused by endVoiceRecord to log back in.
     */
    private String zegoRoomId = "";
    /**
     * Whether the last capture sound-level report counted the local user as speaking.
     * onSoundLevelUpdate also reads it to add the local user.
     */
    private boolean selfSpeaking = false;
    /**
     * Remote speakers from the latest onSoundLevelUpdate, without the local user. The list is
     * merged into each capture sound-level report.
     */
    private List<WGRoomUserItem> speakingUsers = new ArrayList<>();

    /**
     * Ids of remote streams currently in the room, kept in step by onStreamUpdate.
     */
    private Set<String> streamIdSet = new HashSet<>();

    /**
     * Current role code. syncMicStatus sets it to Anchor only for a successful on-mic report and
     * to Audience otherwise. takeMic, cancelMic, onPublishStateUpdate and the voice-record methods
     * branch on it.
     */
    private int memberRole = WGRoomConst.GCloudVoiceMemberRole.Audience.getCode();
    /**
     * True from the start of a login attempt until its outcome has been handed to the callback.
     * While it is set, any new login request is answered with CALCLE.
     */
    private volatile boolean loginInProgress = false;
    private volatile boolean voiceRecording = false;//录屏时退出房间，录屏结束后重新进房

    private int micOpenState = WGRoomConst.OpenState.Close.getCode();
    private int speakerOpenState = WGRoomConst.OpenState.Close.getCode();
    /**
     * Mute flag kept apart from the saved capture volume. While it is set, the engine gets capture
     * volume 0, but the stored value is untouched so that unmuting restores it.
     */
    private boolean micMuted = false;
    /**
     * True after closeMic has also disabled the capture device. openMic and startBgmPlay re-enable
     * the device, and stopBgmPlay checks it before closing the mic.
     */
    private boolean micDeviceClosed = false;

    /**
     * Sets up the SDK room with this object as every delegate and leaves publishing to explicit
     * startPublish calls. Both config values must be numeric strings; a missing, non-string or
     * unparsable value keeps the defaults 32000 and 1, and a latency outside 0 to 5 also keeps 1.
     * Example: audio_bit_rate "48000" with latency_mode "7" gives bitrate 48000 and latency 1.
     */
    public ZEGORoomHelperV2(long appId, byte[] appKey, long roomId, String userId, ZEGORoomV2 parentRoom, Context context, Map configArgs) {
        audioRoom = new ZegoAudioRoom();
        audioRoom.initWithAppId(appId, appKey, context.getApplicationContext());
        audioRoom.setManualPublish(true);
        audioRoom.setAudioPublisherDelegate(this);
        audioRoom.setAudioRoomDelegate(this);
        audioRoom.setAudioPlayerDelegate(this);
        audioRoom.setAudioLiveEventDelegate(this);
        audioRoom.setAudioDeviceEventDelegate(this);

        int audioBitrate = 32000;
        int latencyMode = 1;

        if (configArgs != null) {
            TLog.i(TAG, configArgs.toString());
            if (configArgs.containsKey("audio_bit_rate")) {
                try {
                    audioBitrate = Integer.valueOf((String) configArgs.get("audio_bit_rate"));
                } catch (Exception e) {
                }
            }
            if (configArgs.containsKey("latency_mode")) {
                try {
                    int curLatencyMode = Integer.valueOf((String) configArgs.get("latency_mode"));
                    switch (curLatencyMode) {
                        case 0:
                            latencyMode = 0;
                            break;
                        case 1:
                            latencyMode = 1;
                            break;
                        case 2:
                            latencyMode = 2;
                            break;
                        case 3:
                            latencyMode = 3;
                            break;
                        case 4:
                            latencyMode = 4;
                            break;
                        case 5:
                            latencyMode = 5;
                            break;
                    }
                } catch (Exception e) {
                }
            }
        }
        TLog.i(TAG, "latencyMode = " + latencyMode);
        TLog.i(TAG, "audioBitrate = " + audioBitrate);

        audioRoom.setLatencyMode(latencyMode);
        audioRoom.setAudioBitrate(audioBitrate);
        // DTX, echo cancellation (also with a headset), gain control, noise suppression and aux
        // are always switched on here and are not read from configArgs.
        audioRoom.enableDTX(true);
        audioRoom.enableAEC(true);
        audioRoom.enableAECWhenHeadsetDetected(true);
        audioRoom.enableAGC(true);
        audioRoom.enableNoiseSuppress(true);
        audioRoom.enableAux(true);

        // One media player serves background music. This helper receives its playback callbacks,
        // and onPlayEnd uses them to loop the playlist.
        mediaPlayer = new ZegoMediaPlayer();
        mediaPlayer.init(1);
        mediaPlayer.setCallback(this);

        // The shared sound-level monitor reports to this helper with cycle 300. clearDelegates
        // detaches and stops it.
        ZegoSoundLevelMonitor.getInstance().setCallback(this);
        ZegoSoundLevelMonitor.getInstance().setCycle(300);
        ZegoSoundLevelMonitor.getInstance().start();

        // roomId is the numeric id used for server requests and listener calls, separate from the
        // string zegoRoomId that is given at join time.
        this.roomId = roomId;
        this.userId = userId;
        this.parentRoom = parentRoom;
        this.appContext = context.getApplicationContext();
    }

    @Nullable
    public WGRoomCallBackListener getCallBackListener() {
        return callBackListener;
    }

    /**
     * Open, Close or UNKnown code, as last set by openMic or closeMic.
     */
    public int getMicOpenState() {
        return this.micOpenState;
    }

    public int getSpeakerOpenState() {
        return this.speakerOpenState;
    }

    public boolean isVoiceRecording() {
        return this.voiceRecording;
    }

    /**
     * The join outcome reaches the listener through onRoomAttributesChanged, with code 0 for
     * success or -1 for failure, plus the params given to joinRoom.
     */
    private void notifyJoinResult(boolean isSuccess) {
        if (callBackListener != null) {
            callBackListener.onRoomAttributesChanged(this.roomId, isSuccess ? 0 : -1, this.roomParams);
        }
    }

    /**
     * The quit outcome goes out through onUserAttributesChanged with the same 0/-1 convention;
     * quitRoom always passes true. The stack trace logged here records the call path that
     * triggered the quit.
     */
    private void notifyQuitResult(boolean isSuccess) {
        TLog.e(TAG, "onQuitRoomResult wgRoomCallBackListeners.onQuitRoom");
        TLog.printStackTrace(new Exception());
        if (callBackListener != null) {
            callBackListener.onUserAttributesChanged(this.roomId, isSuccess ? 0 : -1, this.roomParams);
        }
    }

    public long getRoomId() {
        return roomId;
    }

    public void setCallBackListener(@Nullable WGRoomCallBackListener listener) {
        callBackListener = listener;
    }

    /**
     * 发送在线广播
     */
    private void sendRoomBroadcast(WGSMsgBody messageBody, final Function2<? super Integer, ? super WGSMsgRsp, Unit> callback) {
        // Text is checked before roomId. Either failure reports FAILE with a null response at
        // once, without sending any request.
        if (TextUtils.isEmpty(messageBody.text)) {
            TLog.e(TAG, "message text is empty, send room broadcast failed");
            callback.invoke(RetCode.FAILE.getCode(), null);
            return;
        }
        if (roomId == 0) {
            TLog.e(TAG, "roomId is empty,send room broadcast failed");
            callback.invoke(RetCode.FAILE.getCode(), null);
            return;
        }
        RoomBroadcastSerializer serializer = new RoomBroadcastSerializer(roomId, true, messageBody.msgType, messageBody.text, messageBody.extra);
        // Both outcomes run the callback from a runnable posted through MainLooperHelper. A null
        // result serializer counts as failure; otherwise the response is converted by
        // WGSMsgRsp.fromOnlineBroadcastRsp.
        WGAccessInstance.getInstance().send(serializer, new WGAccessInstance.WResponsHandler<RoomBroadcastSerializer>() {
            @Override
            public void onResponse(final RoomBroadcastSerializer resultSerializer) {
                MainLooperHelper.getInstance().postRunnable(new Runnable() {
                    public void run() {
                        if (resultSerializer == null) {
                            callback.invoke(RetCode.FAILE.getCode(), null);
                        } else {
                            TLog.i(TAG, "send room broadcast success");
                            callback.invoke(RetCode.SUCESS.getCode(), WGSMsgRsp.fromOnlineBroadcastRsp(resultSerializer.response));
                        }
                    }
                });

            }

            @Override
            public void onError(WGAError error) {
                MainLooperHelper.getInstance().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        TLog.i(TAG, "send room broadcast failed,error = " + error.toString());
                        callback.invoke(RetCode.FAILE.getCode(), null);
                    }
                });
            }
        });
    }

    /**
     * 开启进程保活
     */
    private void startKeepLive(Context context) {
        // Starts the keep-alive service if one is registered, passing the stored application
        // context rather than the context argument.
        TLog.e(TAG, "onJoinRoom");
        KeepLiveServiceProtocol keepLiveService = WGServiceManager.getService(KeepLiveServiceProtocol.class);
        if (keepLiveService != null) {
            keepLiveService.startKeepLive(appContext);
        }
    }

    /**
     * Each attempt logs in once. On a failed completion it schedules another attempt after 3000 ms
     * with retryCount minus one, so joinRoom's count of 3 allows up to four attempts. Every final
     * outcome invokes the callback and then clears loginInProgress.
     */
    private void loginRoomWithRetry(final String roomIdStr, final int roomRole, final Map<String, String> extra, final Function2<? super Integer, ? super Map<String, String>, Unit> callback, final int retryCount) {
        if (loginInProgress) {
            callback.invoke(RetCode.CALCLE.getCode(), extra);
            return;
        }
        loginInProgress = true;
        final long startTime = System.currentTimeMillis();
        TLog.e(TAG, "zego loginRoom retry = " + retryCount);
        boolean ret = audioRoom.loginRoom(roomIdStr, new ZegoLoginAudioRoomCallback() {
            @Override
            public void onLoginCompletion(int state) {
                TLog.e(TAG, "onLoginCompletion state = " + state);
                if (state == 0) {
                    long useMills = System.currentTimeMillis() - startTime;
                    TLog.e(TAG, "加入房间耗时 " + useMills + "ms");
                    // An anchor must also start publishing. If startPublish fails, the join is
                    // reported as failed and the room is left even though the login itself
                    // succeeded.
                    if (roomRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
                        publishStreamId = "";
                        publishRetryDelay = 3000L;
                        boolean ret = audioRoom.startPublish();
                        if (!ret) {
                            TLog.e(TAG, "zego 主播推流失败");
                            syncMicStatus(false, true);
                            notifyJoinResult(false);
                            quitRoom();
                            callback.invoke(RetCode.FAILE.getCode(), extra);
                            loginInProgress = false;
                        } else {
                            TLog.e(TAG, "zego 主播推流成功");
                            syncMicStatus(true, true);
                            notifyJoinResult(true);
                            // Both saved volumes are reapplied so that the engine, speaker and mic
                            // match the user's last choice; the audience branch below only needs
                            // the play volume.
                            applySavedPlayVolume();
                            applySavedCaptureVolume();
                            callback.invoke(RetCode.SUCESS.getCode(), extra);
                            loginInProgress = false;
                        }
                    } else {
                        TLog.e(TAG, "zego 观众进房成功");
                        applySavedPlayVolume();
                        notifyJoinResult(true);
                        callback.invoke(RetCode.SUCESS.getCode(), extra);
                        loginInProgress = false;
                    }
                } else {
                    if (retryCount > 0) {
                        TLog.e(TAG, "zego onLoginCompletion 进房失败 retry = " + retryCount);
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is cleared just before the recursive call because the
                                // guard at the top would otherwise reject it. A quitRoom during
                                // the wait cancels the retry with CALCLE.
                                loginInProgress = false;
                                if (quitRequested) {
                                    callback.invoke(RetCode.CALCLE.getCode(), extra);
                                    return;
                                }
                                loginRoomWithRetry(roomIdStr, roomRole, extra, callback, retryCount - 1);
                            }
                        }, 3000L);
                    } else {
                        // Final failure: the off-mic status is reported for anchors, the room is
                        // left, errorMsg is added when extra is non-null, and the SDK state code
                        // itself is returned instead of FAILE.
                        TLog.e(TAG, "zego onLoginCompletion 进房失败");
                        if (roomRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
                            syncMicStatus(false, true);
                        }
                        notifyJoinResult(false);
                        quitRoom();
                        if (extra != null) {
                            extra.put("errorMsg", "登录房间失败 稍后再试");
                        }
                        callback.invoke(state, extra);

                        loginInProgress = false;
                    }
                }
            }
        });
        // A false return from loginRoom is handled as an immediate failure, with the same cleanup
        // as a final failed completion but returning FAILE.
        if (!ret) {
            TLog.e(TAG, "loginRoom fail");
            if (roomRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
                syncMicStatus(false, true);
            }
            notifyJoinResult(false);
            quitRoom();
            callback.invoke(RetCode.FAILE.getCode(), extra);
            loginInProgress = false;
        }
    }

    public boolean isLoggingIn() {
        return loginInProgress;
    }

    /**
     * 加入房间,该函数异步
     *
     * @param channelName       房间号
     * @param role              角色，定义见GCloudVoiceMemberRole
     * @param args              保留字段，无意义,传空对象即可
     * @param configParams      业务额外参数
     * @param loginResultResult 加入房间回调Function2<Integer, Map<String, String>, Unit> 错误码和配置参数（为configParams添加errorMsg字段说明错误信息）不能为null
     */
    public void joinRoom(final String channelName, final int role, Context args, final Map<String, String> configParams, @NonNull final Function2<? super Integer, ? super Map<String, String>, Unit> loginResultResult) {
        // Join order: keep-alive, remember the room id, role and params, restart the room
        // heartbeat for this roomId, drop any old mic heartbeat, then log in allowing three
        // retries.
        startKeepLive(args);
        this.zegoRoomId = channelName;
        this.roomParams = configParams;
        this.memberRole = role;
        TLog.i(TAG, "joinRoom zegoRoomId = " + channelName + " role = " + role);
        // The heartbeat singleton is stopped before it is reconfigured, so it is restarted for
        // this room and this callback only.
        HeatBeatManager.getInstance().stop();
        HeatBeatManager.getInstance().setContext(appContext.getApplicationContext()).setRoom(roomId, true).setCallback(new Function3<Integer, Long, String, Unit>() {
            @Override
            public Unit invoke(Integer integer, Long aLong, String s) {
                // 66888: 心跳断开
                if (integer == 66888 && aLong == roomId) {
                    // The listener is told before quitRoom because quitRoom sets callBackListener
                    // to null.
                    if (callBackListener != null) {
                        callBackListener.onStreamRemoved(roomId, appContext.getString(R.string.room_disconnect));
                    }

                    quitRoom();
                }
                return null;
            }
        }).start();
        if (micBeatManager != null) {
            micBeatManager.destroy();
            micBeatManager = null;
        }

        loginRoomWithRetry(channelName, role, configParams, loginResultResult, 3);
    }


    /**
     * Delegates are detached before stopping and logging out, so this helper gets no further SDK
     * callbacks. The result is that of logoutRoom only.
     */
    private boolean quitVoiceRoom() {
        TLog.e(TAG, "start quitVoiceRoom");
        clearDelegates();
        audioRoom.stopPublish();
        return audioRoom.logoutRoom();
    }

    /**
     * 退出房间
     */
    public boolean quitRoom() {
        TLog.e(TAG, "helper quitRoom");
        TLog.printStackTrace(new Exception());
        // The logout result picks the reported off-mic status: success sends status 3 and failure
        // status 4. In both cases the role becomes Audience.
        boolean ret = quitVoiceRoom();
        TLog.e(TAG, "helper quitRoom quitVoiceRoom ret = " + ret);
        if (ret) {
            syncMicStatus(false, true);
        } else {
            syncMicStatus(false, false);
        }
        // After the SDK room and media player are released, both heartbeat managers are stopped,
        // the parent drops this helper and the listener is cleared, so later callbacks here reach
        // no listener.
        audioRoom.unInit();
        mediaPlayer.uninit();
        if (micBeatManager != null) {
            micBeatManager.destroy();
            micBeatManager = null;
        }
        HeatBeatManager.getInstance().stop();
        notifyQuitResult(true);
        parentRoom.clearRoomHelper();
        callBackListener = null;
        quitRequested = true;
        return ret;
    }

    /**
     * Public entry point; all checks and the callback handling are in sendRoomBroadcast.
     */
    public void sendBroadcast(WGSMsgBody messageBody, final Function2<? super Integer, ? super WGSMsgRsp, Unit> callback) {
        sendRoomBroadcast(messageBody, callback);
    }

    /**
     * 上麦
     */
    public boolean takeMic() {
        // A member already in the Anchor role only re-sends the on-mic status. Others start
        // publishing with the retry delay reset and any old mic heartbeat dropped; a new heartbeat
        // starts once onPublishStateUpdate reports success.
        boolean ret = true;
        if (this.memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
            syncMicStatus(true, true);
        } else {
            publishStreamId = "";
            publishRetryDelay = 3000L;
            if (micBeatManager != null) {
                micBeatManager.destroy();
                micBeatManager = null;
            }
            ret = audioRoom.startPublish();
            TLog.i(TAG, "takeMicOrCPos mZegoAudioRoom.startPublish() ret = " + ret);
            // On success the saved capture volume is applied, which opens the mic when it is above
            // 0, and status 1 makes this member Anchor. On failure the mic is closed and status 2
            // leaves the role as Audience.
            if (ret) {
                applySavedCaptureVolume();
                syncMicStatus(true, true);
            } else {
                closeMic();
                syncMicStatus(true, false);
            }
        }
        return ret;
    }

    /**
     * An Audience member is only re-reported as off mic. Otherwise publishing stops, the mic
     * closes, status 3 is sent and the mic heartbeat ends. The returned value is the stopPublish
     * result, not the closeMic result.
     */
    public boolean cancelMic() {
        boolean ret = true;
        if (this.memberRole == WGRoomConst.GCloudVoiceMemberRole.Audience.getCode()) {
            syncMicStatus(false, true);
        } else {
            ret = audioRoom.stopPublish();
            boolean retResult = closeMic();
            TLog.i(TAG, "cancelMicOrCPos ret = " + ret + " rett = " + retResult);
            syncMicStatus(false, true);
            if (micBeatManager != null) {
                micBeatManager.destroy();
                micBeatManager = null;
            }
        }
        return ret;
    }

    private void applySavedPlayVolume() {
        setPlayVolume(getPlayVolume());
    }

    /**
     * Clamps to 0..100 (150 becomes 100, -5 becomes 0), then applies and persists the value. A
     * value of 0 also turns the speaker off, and any positive value turns it on.
     */
    public void setPlayVolume(int volume) {
        TLog.i(TAG, "setPlayVolume vol = " + volume);
        if (volume < 0) {
            volume = 0;
        }
        if (volume > 100) {
            volume = 100;
        }
        audioRoom.setPlayVolume(volume);
        ConfigManager.getInstance(appContext).putInt2(SP_KEY_USER_PLAY_VOLUME, volume);
        if (volume > 0) {
            openSpeaker();
        } else {
            closeSpeaker();
        }
    }

    public int getPlayVolume() {
        // Saved play volume, 50 when none has been stored.
        int volume = ConfigManager.getInstance(appContext).getIntOrDefault(SP_KEY_USER_PLAY_VOLUME, 50);
        TLog.i(TAG, "getPlayVolume vol = " + volume);
        return volume;
    }

    /**
     * On success the speaker state becomes Open; on failure it becomes UNKnown rather than Close.
     * closeSpeaker mirrors this.
     */
    private boolean openSpeaker() {
        boolean ret = audioRoom.enableSpeaker(true);
        TLog.i(TAG, "openVoice ret = " + ret);
        if (ret) {
            this.speakerOpenState = WGRoomConst.OpenState.Open.getCode();
        } else {
            this.speakerOpenState = WGRoomConst.OpenState.UNKnown.getCode();
        }
        return ret;
    }

    private boolean closeSpeaker() {
        boolean ret = audioRoom.enableSpeaker(false);
        TLog.i(TAG, "closeVoice ret = " + ret);
        if (ret) {
            this.speakerOpenState = WGRoomConst.OpenState.Close.getCode();
        } else {
            this.speakerOpenState = WGRoomConst.OpenState.UNKnown.getCode();
        }
        return ret;
    }

    /**
     * Clamps like setPlayVolume. While muted, the engine gets 0 but the requested value is still
     * saved. Mic open or close follows the requested value, not the muted one, so muting leaves
     * the mic enabled.
     */
    public void setCaptureVolume(int volume) {
        TLog.i(TAG, "setCaptureVolume vol = " + volume);
        if (volume < 0) {
            volume = 0;
        }
        if (volume > 100) {
            volume = 100;
        }
        if (micMuted) {
            audioRoom.setCaptureVolume(0);
        } else {
            audioRoom.setCaptureVolume(volume);
        }
        ConfigManager.getInstance(appContext).putInt2(SP_KEY_USER_CAPTURE_VOLUME, volume);

        if (volume > 0) {
            openMic();
        } else {
            closeMic();
        }
    }

    public int getCaptureVolume() {
        // Saved capture volume, 50 when none has been stored.
        int volume = ConfigManager.getInstance(appContext).getIntOrDefault(SP_KEY_USER_CAPTURE_VOLUME, 50);
        return volume;
    }

    private void applySavedCaptureVolume() {
        // Reapplies the stored capture volume, which also opens or closes the mic and respects the
        // mute flag.
        TLog.e(TAG, "openMicInner");
        setCaptureVolume(getCaptureVolume());
    }

    /**
     * If closeMic had also disabled the capture device, the device is re-enabled before the mic
     * and the flag is cleared. The state becomes Open only when enableMic succeeds, otherwise
     * UNKnown.
     */
    private boolean openMic() {
        boolean ret = false;
        if (micDeviceClosed) {
            boolean micRet = audioRoom.enableMicDevice(true);
            micDeviceClosed = false;
            TLog.e(TAG, "mZegoAudioRoom.enableMicDevice(true) re = " + micRet);
            ret = audioRoom.enableMic(true);
            TLog.e(TAG, "mZegoAudioRoom.enableMic(true) ret = " + ret);
        } else {
            ret = audioRoom.enableMic(true);
            TLog.e(TAG, "mZegoAudioRoom.enableMic(true) ret = " + ret);
        }

        if (ret) {
            this.micOpenState = WGRoomConst.OpenState.Open.getCode();
        } else {
            this.micOpenState = WGRoomConst.OpenState.UNKnown.getCode();
        }
        return ret;
    }

    private boolean closeMic() {
        boolean ret = false;
        // While background music plays, only the mic is disabled and the capture device stays on.
        // Otherwise the device is disabled as well and micDeviceClosed is set. The state becomes
        // Close only if enableMic(false) succeeded.
        if (bgmPlaying) {
            ret = audioRoom.enableMic(false);
            TLog.e(TAG, "mZegoAudioRoom.enableMic(false) ret = " + ret);
        } else {
            ret = audioRoom.enableMic(false);
            TLog.e(TAG, "mZegoAudioRoom.enableMic(false) ret = " + ret);
            boolean micRet = audioRoom.enableMicDevice(false);
            micDeviceClosed = true;
            TLog.e(TAG, "mZegoAudioRoom.enableMicDevice(false) re = " + micRet);
        }

        if (ret) {
            this.micOpenState = WGRoomConst.OpenState.Close.getCode();
        } else {
            this.micOpenState = WGRoomConst.OpenState.UNKnown.getCode();
        }
        return ret;
    }

    /**
     * Maps (anchored, success) to micStatus: (true,true)=1, (true,false)=2, (false,true)=3,
     * (false,false)=4. The role becomes Anchor only in the first case. The status is sent with the
     * current publishStreamId, and the response is only logged, so a failed report changes nothing
     * locally.
     */
    private void syncMicStatus(boolean anchored, boolean success) {
        TLog.e(TAG, "setAnchorStatus onMic = " + anchored + " success = " + success);
        if (anchored && success) {
            this.memberRole = WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode();
        } else {
            this.memberRole = WGRoomConst.GCloudVoiceMemberRole.Audience.getCode();
        }
        int micStatus = 0;
        if (anchored && success) {
            micStatus = 1;
        } else if (anchored && (!success)) {
            micStatus = 2;
        } else if ((!anchored) && success) {
            micStatus = 3;
        } else if ((!anchored) && (!success)) {
            micStatus = 4;
        } else {
            micStatus = 1;
        }
        SetMicrophoneStatusSerializer serializer = new SetMicrophoneStatusSerializer(roomId, true, micStatus, 0, publishStreamId);
        WGAccessInstance.getInstance().send(serializer, new WGAccessInstance.WResponsHandler<SetMicrophoneStatusSerializer>() {
            @Override
            public void onResponse(SetMicrophoneStatusSerializer serializer) {
                if (serializer == null) {
                    TLog.i(TAG, "setAnchorStatus fail response == null");
                    return;
                }
                TLog.i(TAG, "setAnchorStatus success ");
            }

            @Override
            public void onError(WGAError error) {
                TLog.e(TAG, "setAnchorStatus failed, error = " + error.toString());
            }
        });
    }

    /**
     * Parsing runs in a runnable posted through MainLooperHelper, and any parse error is logged
     * and ignored.
     */
    public void onRoomBroadcast(final WGBroadcastMsg gmsg) {
        MainLooperHelper.getInstance().postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jo = new JSONObject(gmsg.content);
                    JSONArray userInfos = RoomProxyV2.mergeMicUserInfos(jo);
                    if (userInfos != null) {
                        // The map is replaced rather than merged: a non-null user list clears it,
                        // and only entries with both user_id and third_id are kept. A stream
                        // missing from the latest broadcast therefore no longer counts as a known
                        // speaker.
                        streamUserMap.clear();
                        for (int i = 0; i < userInfos.length(); i++) {
                            JSONObject userInfo = userInfos.optJSONObject(i);
                            if (userInfo != null) {
                                String userIdStr = userInfo.optString("user_id");
                                String streamIdStr = userInfo.optString("third_id");
                                if (!TextUtils.isEmpty(userIdStr) && !TextUtils.isEmpty(streamIdStr)) {
                                    streamUserMap.put(streamIdStr, userIdStr);
                                }
                                // For the local user, a new positive mic_pos is stored and pushed
                                // to a running mic heartbeat; 0 or an unchanged value is ignored.
                                if (TextUtils.equals(userId, userIdStr)) {
                                    int curMicPos = userInfo.optInt("mic_pos");
                                    if (curMicPos > 0 && micPos != curMicPos) {
                                        micPos = curMicPos;
                                        if (micBeatManager != null) {
                                            micBeatManager.setRoomType(micPos);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    TLog.printStackTrace(e);
                }
            }
        });
    }

    /**
     * The listener is captured before quitRoom clears it, then given the failure text through
     * onStreamAdded.
     */
    private void quitOnPublishFailure() {
        publishRetryDelay = 3000L;
        final WGRoomCallBackListener listener = callBackListener;
        quitRoom();
        if (listener != null) {
            listener.onStreamAdded(roomId, "主播推流失败，退出房间");
        }
    }

    @Override
    public void onPublishStateUpdate(int stateCode, String streamId, HashMap<String, Object> streamInfo) {
        // Only an Anchor tracks publish state; other roles clear publishStreamId and return. On
        // failure restartPublishStream runs after the current delay, which then grows by 3000 ms.
        // With no new publish in between, failures one to three wait 3000, 6000 and 9000 ms, and
        // the fourth finds 12000 > 9000 and quits.
        TLog.e(TAG, "onPublishStateUpdate stateCode = " + stateCode + " streamId = " + streamId + " mRole = " + this.memberRole + " info = " + new JSONObject(streamInfo));
        if (this.memberRole != WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
            publishStreamId = "";
            return;
        }
        this.publishStreamId = streamId;

        if (stateCode != 0) {
            TLog.e(TAG, "主播推流失败，正在重新登录推流");
            publishStreamId = "";
            if (publishRetryDelay > 9000L) {
                quitOnPublishFailure();
            } else {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The role is checked again when the delay ends, since cancelMic or a quit
                        // may have changed it meanwhile.
                        if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
                            audioRoom.restartPublishStream();
                        }
                    }
                }, publishRetryDelay);
                publishRetryDelay += 3000L;
            }
        } else {
            // On success the on-mic status is reported with the new stream id, and a new
            // MicBeatManager using the stored micPos replaces any previous one.
            syncMicStatus(true, true);
            if (micBeatManager != null) {
                micBeatManager.destroy();
            }
            micBeatManager = new MicBeatManager(roomId, true, 0, publishStreamId, micPos, 2, new Function2<Integer, String, Unit>() {
                @Override
                public Unit invoke(Integer errorCode, String errorMsg) {
                    // 200: 麦上用户不存在；16888: 麦位心跳重试失败
                    if (errorCode == 200 && !quitRequested) {
                        // quitRequested stops a code that arrives after the room was left from
                        // quitting again. For code 200 the listener is captured before quitRoom;
                        // for 16888 it is notified first.
                        TLog.e(TAG, "MIC_USER_NOT_EXIST roomId = " + roomId);
                        final WGRoomCallBackListener listener = callBackListener;
                        quitRoom();
                        if (listener != null) {
                            listener.onStreamPlayStarted(roomId, appContext.getString(R.string.mic_beat_200));
                        }
                    } else if (errorCode == 16888 && !quitRequested) {
                        TLog.e(TAG, "MICBEAT_ERROR_CODE_RETRYFAIL roomId = " + roomId);
                        if (callBackListener != null) {
                            callBackListener.onStreamRemoved(roomId, appContext.getString(R.string.room_disconnect));
                        }
                        quitRoom();
                    }
                    return null;
                }
            });
            micBeatManager.start();
        }
    }

    @Override
    public ZegoAuxData onAuxCallback(int i) {
        return null;
    }

    @Override
    public void onPublishQualityUpdate(String streamId, ZegoStreamQuality zegoStreamQuality) {
        // Publish quality is passed to the listener unchanged.
        if (callBackListener != null) {
            callBackListener.onPublishQualityUpdated(roomId, streamId, zegoStreamQuality);
        }
    }

    /**
     * Detaches every SDK room delegate, the sound-level monitor callback and the media player
     * callback, and stops the monitor.
     */
    private void clearDelegates() {
        if (audioRoom != null) {
            audioRoom.setAudioRoomDelegate(null);
            audioRoom.setAudioPublisherDelegate(null);
            audioRoom.setAudioPlayerDelegate(null);
            audioRoom.setAudioLiveEventDelegate(null);
            audioRoom.setAudioRecordDelegate(null);
            audioRoom.setAudioDeviceEventDelegate(null);
            audioRoom.setAudioPrepareDelegate(null);
            audioRoom.setAudioAVEngineDelegate(null);
            try {
                ZegoSoundLevelMonitor.getInstance().setCallback(null);
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
            ZegoSoundLevelMonitor.getInstance().stop();
            mediaPlayer.setCallback(null);
        }
    }

    @Override
    public void onKickOut(int errorCode, String roomID) {
        // The listener is captured before quitRoom clears it. The text given to onStreamAdded
        // depends on errorCode, with a general disconnect message for any other code.
        TLog.e(TAG, "onKickOut errorCode = " + errorCode + " ri = " + roomID);
        final WGRoomCallBackListener listener = callBackListener;
        quitRoom();
        if (listener != null) {
            if (errorCode == 16777219) {
                listener.onStreamAdded(roomId, "同一个userID被多个终端登录。");
            } else if (errorCode == 16777220) {
                listener.onStreamAdded(roomId, "你已被踢出房间。");
            } else {
                listener.onStreamAdded(roomId, "与语音服务器断开连接。");
            }
        }
    }

    @Override
    public void onDisconnect(int errorCode, String roomID) {
        // The listener is notified before quitRoom because quitRoom clears it.
        TLog.e(TAG, "onDisconnect code = " + errorCode + " msg = " + roomID);
        if (callBackListener != null) {
            callBackListener.onStreamRemoved(roomId, appContext.getString(R.string.room_disconnect));
        }
        quitRoom();
    }

    @Override
    public void onStreamUpdate(ZegoAudioStreamType zegoAudioStreamType, ZegoAudioStream zegoAudioStream) {
        // streamIdSet follows added and deleted streams. The whole set is sent as a JSON array
        // string through onStreamPlayStopped on every update, including other update types and a
        // null stream.
        TLog.e(TAG, "onStreamUpdate zegoAudioStreamType = " + zegoAudioStreamType + describeStream(zegoAudioStream));
        if (zegoAudioStreamType == ZegoAudioStreamType.ZEGO_AUDIO_STREAM_ADD && zegoAudioStream != null) {
            streamIdSet.add(zegoAudioStream.getStreamId());
        } else if (zegoAudioStreamType == ZegoAudioStreamType.ZEGO_AUDIO_STREAM_DELETE && zegoAudioStream != null) {
            streamIdSet.remove(zegoAudioStream.getStreamId());
        }
        if (callBackListener != null) {
            JSONArray streamArray = new JSONArray(streamIdSet);
            callBackListener.onStreamPlayStopped(roomId, streamArray.toString());
        }
    }

    @Override
    public void onUserUpdate(ZegoUserState[] zegoUserStates, int updateType) {
        // Only logs the update; an updateType of 2 is labelled incremental and anything else
        // total.
        TLog.e(TAG, "onUserUpdate, updateType: " + (updateType == 2 ? "Increase" : "Total"));
        for (ZegoUserState userState : zegoUserStates) {
            TLog.v(TAG, "onUserUpdate, userName: " + userState.userName + "; updateFlag: " + (userState.updateFlag == 1 ? "Add" : "Delete"));
        }
    }

    @Override
    public void onUpdateOnlineCount(String roomId, int count) {
        TLog.e(TAG, "onUpdateOnlineCount roomID = " + roomId + " onlineCount = " + count);
    }

    @Override
    public void onRecvRoomMessage(String s, ZegoRoomMessage[] zegoRoomMessages) {

    }

    @Override
    public void onRecvConversationMessage(String fromUserId, String fromUsername, ZegoConversationMessage zegoConversationMessage) {

    }

    @Override
    public void onRecvBigRoomMessage(String s, ZegoBigRoomMessage[] zegoBigRoomMessages) {

    }

    @Override
    public void onRecvCustomCommand(String userId, String userName, String roomID, String content) {

    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoAudioStream[] zegoAudioStreams, String s1) {

    }

    @Override
    public void onSoundLevelUpdate(ZegoSoundLevelInfo[] soundLevels) {
        // Builds the remote speaker list from streams known in streamUserMap with a level above
        // 5.0. It caches that list in speakingUsers before adding the local user, then reports
        // both. Example: levels s1=12, s2=3, s9=40 with s1 and s2 mapped gives only s1, since s2
        // is too quiet and s9 is unknown.
        if (soundLevels != null) {
            List<WGRoomUserItem> userItemList = new ArrayList<>();
            for (ZegoSoundLevelInfo soundLevelInfo : soundLevels) {
                if (streamUserMap.containsKey(soundLevelInfo.streamID) && soundLevelInfo.soundLevel > 5.0F) {
                    WGRoomUserItem userItem = new WGRoomUserItem();
                    userItem.userId = streamUserMap.get(soundLevelInfo.streamID);
                    userItem.streamId = soundLevelInfo.streamID;
                    userItemList.add(userItem);
                }
            }
            speakingUsers.clear();
            speakingUsers.addAll(userItemList);
            if (selfSpeaking) {
                WGRoomUserItem userItem = new WGRoomUserItem();
                userItem.userId = userId;
                userItem.streamId = publishStreamId;
                userItemList.add(userItem);
            }

            if (callBackListener != null) {
                callBackListener.onRoomUsersReceived(roomId, userItemList);
            }
        }
    }

    @Override
    public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo soundLevelInfo) {
        // The report must be for the published stream, and either the mic is open with a level
        // above 5.0 or background music is playing; && binds tighter than ||, so music alone is
        // enough. The local user goes first, followed by the cached remote speakers.
        if (soundLevelInfo != null) {
            selfSpeaking = false;
            if (TextUtils.equals(publishStreamId, soundLevelInfo.streamID) && (micOpenState == WGRoomConst.OpenState.Open.getCode() && soundLevelInfo.soundLevel > 5.0F || bgmPlaying)) {
                selfSpeaking = true;
            }
            List<WGRoomUserItem> userItemList = new ArrayList<>();
            if (selfSpeaking) {
                WGRoomUserItem userItem = new WGRoomUserItem();
                userItem.userId = userId;
                userItem.streamId = publishStreamId;
                userItemList.add(userItem);
            }
            userItemList.addAll(speakingUsers);

            if (callBackListener != null) {
                callBackListener.onRoomUsersReceived(roomId, userItemList);
            }
        }
    }

    @Override
    public void onPlayStart() {
        TLog.e(TAG, "onPlayStart");
    }

    @Override
    public void onPlayPause() {
        TLog.e(TAG, "onPlayPause");
    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onPlayResume() {
        TLog.e(TAG, "onPlayResume");
    }

    @Override
    public void onPlayError(int i) {
        TLog.e(TAG, "onPlayError " + i);
    }

    @Override
    public void onVideoBegin() {

    }

    @Override
    public void onAudioBegin() {

    }

    @Override
    public void onPlayEnd() {
        TLog.e(TAG, "onPlayEnd");
        // Advances only while music is playing, so a paused or stopped playlist stays put. Room
        // params, the context and both lists must be present and non-empty.
        if (!bgmPlaying || mediaPlayer == null) {
            return;
        }
        if (roomParams == null || appContext == null) {
            return;
        }
        if (filePathList == null || filePathList.size() <= 0) {
            return;
        }
        if (musicDataList == null || musicDataList.size() <= 0) {
            return;
        }

        // Searches for the next existing file after the current one, then wraps and searches from
        // 0 up to, but not including, the current one. If none is found, index 0 is played.
        // Example: paths a, b, c with current 1, c missing and a present picks 0; with one path
        // both loops are empty and index 0 replays.
        int nextIndex = -1;
        int curMusicIndex = musicIndex;
        for (int i = (curMusicIndex + 1); i < filePathList.size(); i++) {
            String oneFilePath = filePathList.get(i);
            if (new File(oneFilePath).exists()) {
                nextIndex = i;
                break;
            }
            TLog.e(TAG, "onPlayEnd not exists " + oneFilePath);
        }

        if (nextIndex == -1) {
            for (int i = 0; i < curMusicIndex; i++) {
                String oneFilePath = filePathList.get(i);
                if (new File(oneFilePath).exists()) {
                    nextIndex = i;
                    break;
                }
                TLog.e(TAG, "onPlayEnd not exists " + oneFilePath);
            }
        }

        if (nextIndex == -1) {
            musicIndex = 0;
        } else {
            musicIndex = nextIndex;
        }
        mediaPlayer.start(filePathList.get(musicIndex), false);
        TLog.e(TAG, "mZegoMediaPlayer.start " + filePathList.get(musicIndex));
        // A music_loop_play broadcast announces the new track with its data, the channel_id room
        // param and the next two tracks to download.
        Intent intent = new Intent("music_loop_play");
        intent.putExtra("music", musicDataList.get(musicIndex));
        intent.putExtra("channel_id", roomParams.get("channel_id"));
        intent.putExtra("pre_download_list", getPreDownloadList());
        appContext.sendBroadcast(intent);
    }

    @Override
    public void onBufferBegin() {

    }

    @Override
    public void onBufferEnd() {

    }

    /**
     * Returns the data of the two tracks after musicIndex, wrapping around, by indexing a doubled
     * copy of the list; the result is empty for a list of one. Example: a, b, c at index 2 doubles
     * to a, b, c, a, b, c, and indices 3 and 4 give a and b.
     */
    private ArrayList<String> getPreDownloadList() {
        ArrayList<String> urlList = new ArrayList<>();
        if (musicDataList != null && musicDataList.size() > 1) {
            // 列表拼接两次，循环取后两首
            ArrayList<String> copyList = new ArrayList<>();
            copyList.addAll(musicDataList);
            copyList.addAll(musicDataList);
            urlList.add(copyList.get(musicIndex + 1));
            urlList.add(copyList.get(musicIndex + 2));
        }
        return urlList;
    }

    @Override
    public void onSeekComplete(int i, long l) {
    }

    public int getBgmStopState() {
        // Returns 1 when stopped, otherwise 0; pausing does not count as stopped.
        return bgmStopped ? 1 : 0;
    }

    public void pauseBgmPlay() {
        TLog.e(TAG, "PauseBGMPlay");
        // Pausing clears bgmPlaying but leaves bgmStopped false and keeps the playlist, so
        // resumeBgmPlay can continue and onPlayEnd does not advance meanwhile.
        mediaPlayer.pause();
        bgmPlaying = false;
    }

    public void stopBgmPlay() {
        TLog.e(TAG, "StopBGMPlay");
        // Stopping clears both playlist lists, which are the same list objects passed to
        // startBgmPlay. If the mic is not open but its device was kept on for the music, closeMic
        // now shuts the device.
        mediaPlayer.stop();
        bgmStopped = true;

        bgmPlaying = false;
        filePathList.clear();
        musicDataList.clear();
        if (micOpenState != WGRoomConst.OpenState.Open.getCode() && (!micDeviceClosed)) {
            TLog.i(TAG, "StopBGMPlay micOpenState != WGRoomConst.OpenState.Open.getCode() && !mCloseMicDevice");
            closeMic();
        }
    }

    public void resumeBgmPlay() {
        TLog.e(TAG, "ResumeBGMPlay mBGMusicPlaying = " + bgmPlaying);
        // Resumes only when not already playing, so repeated calls do nothing.
        if (!bgmPlaying) {
            mediaPlayer.resume();
            bgmPlaying = true;
        }
    }

    public void startBgmPlay(List<String> filePathList, List<String> musicDataList) {
        // Requires non-empty path and data lists of equal length; otherwise the call is ignored.
        if (filePathList != null && filePathList.size() > 0) {
            if (musicDataList != null && musicDataList.size() > 0 && musicDataList.size() == filePathList.size()) {
                boolean same = false;
                // The same playlist is skipped only while playing from index 0 with equal sizes
                // and every path and data entry equal. Past the first track or while paused, the
                // playlist restarts.
                if (bgmPlaying && musicIndex == 0 && filePathList.size() == this.filePathList.size() && musicDataList.size() == this.musicDataList.size()) {
                    same = true;
                    for (int i = 0; i < filePathList.size(); i++) {
                        if (!TextUtils.equals(filePathList.get(i), this.filePathList.get(i))) {
                            same = false;
                            break;
                        }
                    }
                    for (int i = 0; i < musicDataList.size(); i++) {
                        if (!TextUtils.equals(musicDataList.get(i), this.musicDataList.get(i))) {
                            same = false;
                            break;
                        }
                    }
                }
                if (same) {
                    TLog.e(TAG, "same music");
                    return;
                }
                // A capture device shut by closeMic is reopened before playback. The closeMic
                // below then only disables the mic, because bgmPlaying is already true, and the
                // device stays on.
                if (micDeviceClosed) {
                    boolean ret = audioRoom.enableMicDevice(true);
                    TLog.e(TAG, "mZegoAudioRoom.enableMicDevice(true) ret = " + ret);
                    micDeviceClosed = false;
                }
                TLog.e(TAG, "StartBGMPlay filePathList = " + filePathList + " musicDataList = " + musicDataList);
                mediaPlayer.stop();
                musicIndex = 0;
                // The caller's lists are stored as they are, not copied.
                this.filePathList = filePathList;
                this.musicDataList = musicDataList;
                mediaPlayer.start(filePathList.get(musicIndex), false);
                bgmStopped = false;
                bgmPlaying = true;
                if (micOpenState != WGRoomConst.OpenState.Open.getCode()) {
                    closeMic();
                }
            }
        }
    }

    public void setBgmVolume(int vol) {
        // Integer division by 8 scales the value for the player: 100 gives 12 and 7 gives 0.
        int zegoVolume = vol / 8;
        mediaPlayer.setVolume(zegoVolume);
    }

    @Override
    public void onPlayStateUpdate(int code, ZegoAudioStream zegoAudioStream) {
        TLog.e(TAG, "onPlayStateUpdate code = " + code + describeStream(zegoAudioStream));
        // A nonzero code restarts playback of that stream.
        if (code != 0 && zegoAudioStream != null) {
            audioRoom.restartPlayStream(zegoAudioStream.getStreamId());
        }
    }

    @Override
    public void onPlayQualityUpdate(String s, ZegoStreamQuality zegoStreamQuality) {
        TLog.v(TAG, "onPlayQualityUpdate s = " + s + " zegoStreamQuality = " + zegoStreamQuality.quality);
        if (callBackListener != null) {
            callBackListener.onStreamQualityUpdated(roomId, s, zegoStreamQuality);
        }
    }

    @Override
    public void onAudioLiveEvent(ZegoAudioLiveEvent zegoAudioLiveEvent, HashMap<String, String> hashMap) {
        if (zegoAudioLiveEvent != null) {
            TLog.e(TAG, "zegoAudioLiveEvent = " + zegoAudioLiveEvent + " hashMap = " + hashMap);
        }
    }

    @Override
    public void onAudioDevice(String s, int i) {
        TLog.e(TAG, "onAudioDevice deviceName = " + s + " errorCode = " + i);
    }

    /**
     * Builds a log suffix with the stream's ids and user name, or an empty string for a null
     * stream.
     */
    private String describeStream(ZegoAudioStream audioStream) {
        if (audioStream == null) {
            return "";
        }
        return "  StreamId = " + audioStream.getStreamId() + " UserId = " + audioStream.getUserId() + " UserName = " + audioStream.getUserName();
    }

    @Override
    public void onDeviceError(String deviceName, int errorCode) {
        TLog.e(TAG, "onDeviceError deviceName = " + deviceName + " errorCode = " + errorCode);
    }

    public void pauseAudioModule() {
        audioRoom.pauseAudioModule();
    }

    public void resumeAudioModule() {
        audioRoom.resumeAudioModule();
    }

    /**
     * 开始录屏时用
     */
    public void startVoiceRecord() {
        // Only audience members step out: publishing stops and the room is logged out without
        // quitRoom, so the delegates, listener and helper stay in place for endVoiceRecord. For
        // anchors nothing happens and voiceRecording is not set.
        TLog.e(TAG, "startVoiceRecord");
        if (this.memberRole == WGRoomConst.GCloudVoiceMemberRole.Audience.getCode()) {
            if (audioRoom != null) {
                TLog.e(TAG, "startVoiceRecord stopPublish logoutRoom");
                audioRoom.stopPublish();
                audioRoom.logoutRoom();
                voiceRecording = true;
            }
        }
    }

    /**
     * 录屏结束时用
     */
    public void endVoiceRecord() {
        TLog.e(TAG, "endVoiceRecord");
        // Logs back into the remembered zegoRoomId only after startVoiceRecord has logged out.
        // Success restores the play volume; a failed completion or a false return quits the room
        // and reports through onStreamAdded, capturing the listener first.
        if (this.memberRole == WGRoomConst.GCloudVoiceMemberRole.Audience.getCode()) {
            if (audioRoom != null && voiceRecording) {
                TLog.e(TAG, "endVoiceRecord loginRoom");
                boolean ret = audioRoom.loginRoom(zegoRoomId, new ZegoLoginAudioRoomCallback() {
                    @Override
                    public void onLoginCompletion(int state) {
                        TLog.e(TAG, "endVoiceRecord loginRoom onLoginCompletion state = " + state + " mRole = " + memberRole);
                        voiceRecording = false;
                        if (state == 0) {
                            applySavedPlayVolume();
                        } else {
                            final WGRoomCallBackListener listener = callBackListener;
                            quitRoom();
                            if (listener != null) {
                                listener.onStreamAdded(roomId, "重新进入语音房间失败 state = " + state);
                            }
                        }
                    }
                });
                TLog.e(TAG, "endVoiceRecord loginRoom ret = " + ret);
                if (!ret) {
                    final WGRoomCallBackListener listener = callBackListener;
                    quitRoom();
                    if (listener != null) {
                        listener.onStreamAdded(roomId, "重新进入语音房间失败");
                    }
                }
            }
        }
    }

    /**
     * Mute and unmute only flip the flag and, if the mic is open, reapply the saved capture volume
     * so the engine gets 0 or the saved value. Both always return SUCESS, even when nothing
     * changed.
     */
    public int muteMic() {
        int ret = RetCode.SUCESS.getCode();
        if (micMuted) {
            TLog.i(TAG, "muteMic already mute");
        } else {
            micMuted = true;
            if (micOpenState == WGRoomConst.OpenState.Open.getCode()) {
                setCaptureVolume(getCaptureVolume());
            }
        }
        return ret;
    }

    public int unmuteMic() {
        int ret = RetCode.SUCESS.getCode();
        if (!micMuted) {
            TLog.i(TAG, "unmuteMic already unmute");
        } else {
            micMuted = false;
            if (micOpenState == WGRoomConst.OpenState.Open.getCode()) {
                setCaptureVolume(getCaptureVolume());
            }
        }
        return ret;
    }

    public boolean isMicMuted() {
        return micMuted;
    }
}
