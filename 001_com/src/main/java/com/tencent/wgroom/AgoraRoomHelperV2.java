/*
 * Runs one voice-room session on an Agora RtcEngine, acting as the engine's event handler and
 * reporting results to a single WGRoomCallBackListener. joinRoom starts the room heartbeat, joins
 * the channel and arms a 5-second timeout. Either onJoinChannelSuccess or that timeout then
 * settles the join: it sets the client role, reports mic status to the room service and, for an
 * on-mic user, starts a MicBeatManager. Mic, speaker and background-music methods adjust the
 * engine and keep shared flags (micOpenState, micMuted, bgmPlaying, mCloseMicDevice) that change
 * what later calls do. A heartbeat or mic-beat failure code, a lost connection and the join
 * timeout all end in quitRoom, which tears the session down and nulls the engine and listener;
 * room broadcasts refresh the uid-to-user map used to report who is speaking.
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

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends the SDK's event handler so the engine calls back into this object once the constructor
 * registers it; callbacks left empty are ignored events.
 */
public class AgoraRoomHelperV2 extends IRtcEngineEventHandler {

    /**
     * Passed as the boolean argument of every heartbeat, broadcast and mic-status request built
     * here.
     */
    private static final boolean ENABLED = true;

    /**
     * Seat count handed to each MicBeatManager created on join or takeMic.
     */
    private final int micSeatCount = 4;

    /**
     * Taken from the shared AgoraHelper in the constructor and set to null by quitRoom; methods
     * that call it without a null check assume the room is still joined.
     */
    private RtcEngine rtcEngine;

    /**
     * Posts and cancels joinTimeoutRunnable on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Told to drop its reference to this helper through clearRoomHelper when the room is quit.
     */
    private AgoraRoomV2 room;

    private Context appContext;

    /**
     * Exists only while the local user is on the mic; every path that starts a new one destroys
     * the previous one first so two beats never run at once.
     */
    private MicBeatManager micBeatManager;

    /*
    背景音乐处于停止状态
     */
    private boolean bgmIdle = true;

    /**
     * True while mixing is meant to be running; pauseBgm and stopBgm clear it, and it gates both
     * track advancing in onAudioMixingFinished and the real device close in closeMicDevice.
     */
    private boolean bgmPlaying = false;

    /**
     * Holds the list object passed to startBgmPlay itself, so the clear in stopBgm empties that
     * same list.
     */
    private List<String> bgmFilePaths = new ArrayList<>();

    /**
     * Parallel to bgmFilePaths: entry i describes the file at the same index and is what gets
     * broadcast when that track starts.
     */
    private List<String> bgmMusicDataList = new ArrayList<>();

    /**
     * Index into both BGM lists of the track currently mixing.
     */
    private int bgmIndex = 0;

    /**
     * Extra parameters from joinRoom, handed back unchanged in every join, quit and attribute
     * callback.
     */
    private Map<String, String> extraParams = null;

    /**
     * Pending join result; set only when joinChannel was accepted and cleared once the join
     * succeeds, fails or the room is quit, so it fires at most once.
     */
    @Nullable
    private Function2<? super Integer, ? super Map<String, String>, Unit> joinCallback;

    /**
     * Room the helper was built for; heartbeat codes for other rooms are ignored by comparing
     * against it.
     */
    private long roomId;

    private String selfUserId;
    /**
     * 房间是否已经关闭
     */
    private boolean roomExited = false;

    /**
     * Cleared by quitRoom, so callers that must notify after quitting copy it to a local first.
     */
    @Nullable
    private WGRoomCallBackListener callBackListener = null;

    /**
     * Seat number from the latest room broadcast for this user; 0 until a broadcast gives a
     * positive mic_pos.
     */
    private int micPosition;

    /**
     * When true the recording volume is forced to 0 while the device and the saved capture volume
     * stay as they are.
     */
    private boolean micMuted = false;

    /**
     * Maps a broadcast third_id (the unsigned decimal uid) to the app user id, so volume reports
     * can name remote speakers.
     */
    private Map<String, String> userIdMap = new HashMap<>();

    /**
     * Unsigned decimal form of the local engine uid, set in onJoinChannelSuccess; empty before
     * that, including in any mic status sent earlier.
     */
    private String myUid = "";

    /**
     * Replaced by joinRoom and then rewritten by reportMicStatus, which makes it Anchor only after
     * a successful on-mic report.
     */
    private int memberRole = WGRoomConst.GCloudVoiceMemberRole.Audience.getCode();

    private int micOpenState = WGRoomConst.OpenState.Close.getCode();//初始为禁止状态

    private int speakerOpenState = WGRoomConst.OpenState.Close.getCode();//初始为禁止状态

    /**
     * Scaled BGM level from setBgmVolume (input divided by 8); 0 until that is called, which makes
     * the mixing playout volume 0 in setPlaybackVolume.
     */
    private int bgmVolume = 0;

    @Nullable
    public WGRoomCallBackListener getCallBackListener() {
        return callBackListener;
    }

    public int getMicOpenState() {
        return micOpenState;
    }

    public int getSpeakerOpenState() {
        return speakerOpenState;
    }

    /**
     * Fires 5000 ms after a joinChannel call that was accepted, unless onJoinChannelSuccess or
     * leaveVoiceRoom removes it first.
     */
    private Runnable joinTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            TLog.e("AgoraRoomHelperV2", "mJoinChannelFailRunnable ");
            // An anchor is reported off the mic so the room service does not keep the seat for a
            // user who never joined.
            if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
                reportMicStatus(false, true);
            }
            notifyJoinResult(false);
            // Copied before quitRoom because quitRoom sets joinCallback to null.
            Function2 callback = joinCallback;
            quitRoom();
            if (callback != null) {
                callback.invoke(RetCode.FAILE.getCode(), extraParams);
            }
        }
    };

    /**
     * onJoinChannelSuccess
     *
     * @param channel Channel name
     * @param uid     User ID
     * @param elapsed Time elapsed (ms) from the user calling joinChannel until this event occurs.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        TLog.e("AgoraRoomHelperV2", "onJoinChannelSuccess channel = " + channel + " uid = " + uid + " elapsed = " + elapsed);
        // Stops the timeout so a join that succeeded is not later torn down as failed.
        mainHandler.removeCallbacks(joinTimeoutRunnable);
        // The engine uid is a Java int; toUnsignedUid turns a negative value such as -1 into
        // 4294967295 so it matches the server's form.
        myUid = "" + toUnsignedUid(uid);
        TLog.e("AgoraRoomHelperV2", "onJoinChannelSuccess mineUID = " + myUid);
        // memberRole still holds the role passed to joinRoom at this point, deciding whether to
        // publish or just listen.
        if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
            int r = rtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
            if (r != 0) {
                TLog.e("AgoraRoomHelperV2", "agora 主播推流失败");
                // Reports off-mic failure, which also sets memberRole back to Audience before the
                // room is quit.
                reportMicStatus(false, true);
                notifyJoinResult(false);
                // Kept locally because quitRoom clears the field before the failure is delivered.
                Function2<? super Integer, ? super Map<String, String>, Unit> callback = joinCallback;
                quitRoom();
                if (callback != null) {
                    callback.invoke(RetCode.FAILE.getCode(), extraParams);
                }
            } else {
                TLog.i("AgoraRoomHelperV2", "agora 主播推流成功");
                // Reporting on-mic success keeps memberRole as Anchor for later takeMic and
                // cancelMic calls.
                reportMicStatus(true, true);
                micBeatManager = new MicBeatManager(roomId, true, 0, myUid, micPosition, micSeatCount
                        , new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer code, String msg) {
                        // The roomExited check stops a late beat result from quitting a room that
                        // is already closed; the listener is saved first since quitRoom nulls it.
                        if (code == 200 && !roomExited) {
                            TLog.e("AgoraRoomHelperV2", "MIC_USER_NOT_EXIST roomId = " + roomId);
                            WGRoomCallBackListener listener = callBackListener;
                            quitRoom();
                            if (listener != null) {
                                listener.onStreamPlayStarted(roomId, appContext.getString(R.string.mic_beat_200));
                            }
                        } else if (code == 16888 && !roomExited) {
                            if (callBackListener != null) {
                                callBackListener.onStreamRemoved(roomId, appContext.getString(R.string.room_disconnect));
                            }
                            quitRoom();

                        }
                        return null;
                    }
                });
                micBeatManager.start();
                notifyJoinResult(true);
                // Volumes are applied only after the role is set, using the values saved in
                // ConfigManager (50 by default).
                applySavedPlaybackVolume();
                restoreCaptureVolume();
                if (joinCallback != null) {
                    joinCallback.invoke(RetCode.SUCESS.getCode(), extraParams);
                }
            }
        } else {
            // The return value of setClientRole is only logged here; an audience join succeeds
            // whatever it returns.
            int r = rtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
            TLog.i("AgoraRoomHelperV2", "agora 观众进房成功 ret = " + r);
            applySavedPlaybackVolume();
            notifyJoinResult(true);
            if (joinCallback != null) {
                joinCallback.invoke(RetCode.SUCESS.getCode(), extraParams);
            }
        }
        // Cleared on both role paths so a rejoin callback or a later event cannot report the join
        // again.
        joinCallback = null;
    }

    /**
     * onRejoinChannelSuccess
     *
     * @param channel Channel name
     * @param uid     User ID
     * @param elapsed Time delay (ms) from the local user calling joinChannel
     *                until the SDK triggers this callback.
     */
    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    /**
     * onWarning
     *
     * @param warn Warning code
     */
    @Override
    public void onWarning(int warn) {

    }

    /**
     * onError
     *
     * @param err Error code
     */
    @Override
    public void onError(int err) {

    }

    /**
     * onApiCallExecuted
     *
     * @param api    API method name
     * @param error  Error code: 0 for API calls without errors
     * @param result Result: Message text for the result
     */
    @Override
    public void onApiCallExecuted(int error, String api, String result) {

    }

    /**
     * onLeaveChannel
     *
     * @param stats RTC statistics
     */
    @Override
    public void onLeaveChannel(RtcStats stats) {

    }

    /**
     * onAudioRouteChanged
     *
     * @param routing The route of the audio:
     *                Audio route:<p> -1                                    Default audio route
     *                <p> 0                                    Headset
     *                <p> 1                                    Earpiece
     *                <p> 2                                    Headset Bluetooth
     *                <p> 3                                    Speakerphone
     *                <p> 5                                    Headset plugged
     *                <p> 6                                    Speakerphone plugged
     */
    @Override
    public void onAudioRouteChanged(int routing) {

    }

    /**
     * * Reports the statistics of the local audio stream.
     *
     * @param quality :<p>the options are:
     *                <p>   0                                 Excellent
     *                <p>   1                                 Quite good
     *                <p>   2                                 Poor
     *                <p>   3                                 Bad
     *                <p>   4                                 Very bad
     *                <p>   5                                 Down
     * @param delay:  Network latency in millisecond
     * @param lost:   Packet loss rate (%)
     */
    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {

    }

    /**
     * * Reports which users are speaking and the speakers' volume(#SDK).
     * <p>
     * * Callback the user ID and volume of the speaker every 200 ms.
     * * If a user’s volume is 0, that indicates there is no one speaking.
     *
     * @param speakers    The array containing all speakers.
     * @param totalVolume The total volume after audio mixing. The value range is from 0 to 255.
     */
    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        // Only users with volume above 0 are reported, so a call where nobody speaks still gives
        // the listener an empty list.
        if (speakers != null) {
            List<WGRoomUserItem> items = new ArrayList<>();
            for (AudioVolumeInfo volumeInfo : speakers) {
                // The SDK reports the local user with uid 0, so that entry is filled from
                // selfUserId and myUid rather than the map.
                if (volumeInfo.uid == 0 && volumeInfo.volume > 0f) {
                    WGRoomUserItem item = new WGRoomUserItem();
                    item.userId = selfUserId;
                    item.uid = "" + myUid;
                    items.add(item);
                } else if (userIdMap.containsKey("" + toUnsignedUid(volumeInfo.uid)) && volumeInfo.volume > 0f) {
                    WGRoomUserItem item = new WGRoomUserItem();
                    item.userId = userIdMap.get("" + toUnsignedUid(volumeInfo.uid));
                    item.uid = "" + toUnsignedUid(volumeInfo.uid);
                    items.add(item);
                }
            }
            if (callBackListener != null) {
                callBackListener.onRoomUsersReceived(roomId, items);
            }
        }
    }

    /**
     * * Occurs when a remote user joins the channel.
     *
     * @param uid     User ID of the user
     * @param elapsed Time elapsed (ms) from this user joining the channel until this event occurs.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {

    }

    /**
     * * Gives the reason of user offline.
     * This callback indicates that a user leaves the current channel, due to the reason listed below.
     *
     * @param uid    User ID of the user
     * @param reason Reason why the user went offline:<p>protocol Reason why the user went offline:
     *               <p>        User quits the call
     *               <p>        User offline. A user in the USER_OFFLINE_DROPPED state is not an explicit
     *               quit, and the SDK determines the state through a timeout; due to poor network
     *               conditions, SDK was unable to contact the user. It is also possible to be
     *               kicked offline. If it happens, check whether your user ID is already kickedoff.
     *               host becomes an audience
     */
    @Override
    public void onUserOffline(int uid, int reason) {

    }

    /**
     * * Reports the last-mile network quality of the local user before joining a channel(#SDK).
     * This will callback before join a channel
     * * Use this callback if you need to test the last-mile network before joining.
     *
     * @param quality The last-mile network quality on a scale of 1 (excellent) to 5 (poor). A quality report of 6 means the last-mile network probe test is not carried out.
     */
    @Override
    public void onLastmileQuality(int quality) {

    }

    /**
     * * Reports the transport-layer statistics(include last-mile)
     * * Use this callback if you need to get the transport-layer statistics of your app . The SDK triggers this callback once every two second.
     *
     * @param stats the statistics of the app's RtcStats.
     */
    @Override
    public void onRtcStats(RtcStats stats) {
    }

    /**
     * * Reports the network quality of a user in the channel.
     */
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {

    }

    /**
     * * Occurs when the remote video state changes.
     *
     * @param uid   The ID of the remote user whose video state changes.
     * @param state The state of the remote video: State_Type.
     */
    @Override
    public void onRemoteVideoStateChanged(int uid, int state) {

    }

    /**
     * * Occurs when the first remote audio frame is received.
     *
     * @param uid     User ID of the remote user
     * @param elapsed Time elapsed (ms) from the local user calling joinChannel until this event occurs.
     */
    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {

    }

    /**
     * Occurs when the connection between the SDK and the server is interrupted.
     */
    @Override
    public void onConnectionInterrupted() {

    }

    /**
     * Occurs when the connection between the SDK and the server is lost.
     */
    @Override
    public void onConnectionLost() {
        // The listener is notified first because quitRoom sets callBackListener to null.
        if (callBackListener != null) {
            callBackListener.onStreamRemoved(roomId, appContext.getString(R.string.room_disconnect));
        }
        quitRoom();
    }

    /**
     * Occurs when the connection between the SDK and the server is banned by Agora's server.
     */
    @Override
    public void onConnectionBanned() {

    }

    /**
     * * Occurs when you receive a message from remote users
     */
    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {

    }

    /**
     * Occurs when there is failure for sending a message to remote users.
     */
    @Override
    public void onStreamMessageError(int uid, int streamId, int code, int missed, int cached) {

    }

    /**
     * * When SDK is playing mixed audio data, the callback is trigged by a user with the loudest volume.
     */
    @Override
    public void onActiveSpeaker(int uid) {
    }

    /**
     * Occurs before renewing a token with an unknown cause is required.
     */
    @Override
    public void onRequestToken() {

    }

    @Override
    public void onAudioMixingFinished() {
        // Does nothing when music was paused or stopped, the room is gone, or no playlist is set,
        // so a track ending after pauseBgm or stopBgm does not advance.
        if (!bgmPlaying
                || rtcEngine == null
                || extraParams == null
                || appContext == null
                || bgmFilePaths == null || bgmFilePaths.size() <= 0
                || bgmMusicDataList == null || bgmMusicDataList.size() <= 0) {
            return;
        }
        // Looks for the next file that exists on disk, first after the current index and then
        // wrapping from 0 up to just before it; the current track itself is never rechecked.
        int nextBGMIndex = bgmIndex + 1;
        int flag = -1;
        for (int i = nextBGMIndex; i < bgmFilePaths.size(); i++) {
            String bgmPath = bgmFilePaths.get(i);
            boolean exists = new File(bgmPath).exists();
            if (exists) {
                flag = i;
                break;
            } else {
                TLog.e("AgoraRoomHelperV2", "onAudioMixingFinished not exists " + bgmPath);
            }
        }
        // Wrap-around pass: with three paths, bgmIndex 1 and path 2 missing, path 0 is checked
        // next and, if present, becomes flag 0.
        if (flag == -1) {
            for (int i = 0; i < bgmIndex; i++) {
                String bgmPath = bgmFilePaths.get(i);
                boolean exists = new File(bgmPath).exists();
                if (exists) {
                    flag = i;
                    break;
                } else {
                    TLog.e("AgoraRoomHelperV2", "onAudioMixingFinished not exists " + bgmPath);
                }
            }
        }
        // When no other file exists, playback falls back to index 0 even if that file is missing
        // too.
        if (flag == -1) {
            flag = 0;
        }
        bgmIndex = flag;
        // Cycle count 1 plays the track once, so this callback fires again at its end and the
        // playlist keeps looping.
        int ret2 = rtcEngine.startAudioMixing(bgmFilePaths.get(bgmIndex), false, false, 1);
        TLog.e("AgoraRoomHelperV2", "startAudioMixing ret = " + ret2);
        //使用广播发出通知
        Intent broadcast = new Intent("music_loop_play");
        broadcast.putExtra("music", bgmMusicDataList.get(bgmIndex));
        broadcast.putExtra("channel_id", extraParams.get("channel_id"));
        broadcast.putExtra("pre_download_list", buildPreDownloadList());
        appContext.sendBroadcast(broadcast);
    }

    /**
     * Returns the two music-data entries after bgmIndex, wrapping around the end of the list; with
     * one entry or none it returns an empty list.
     */
    private ArrayList<String> buildPreDownloadList(){
        ArrayList<String> preDownloadlist = new ArrayList<>();
        if (bgmMusicDataList != null && bgmMusicDataList.size() > 1) {
            // The list is doubled so bgmIndex + 1 and bgmIndex + 2 never run off the end: with 3
            // items and bgmIndex 2, temp has 6 and indices 3 and 4 give items 0 and 1.
            ArrayList<String> temp = new ArrayList<>();
            temp.addAll(bgmMusicDataList);
            temp.addAll(bgmMusicDataList);
            String next = temp.get(bgmIndex + 1);
            preDownloadlist.add(next);
            String nextNext = temp.get(bgmIndex + 2);
            preDownloadlist.add(nextNext);
        }
        return preDownloadlist;
    }

    @Override
    public void onAudioEffectFinished(int soundId) {

    }

    /**
     * * Reports the mute state of remote audio stream.
     *
     * @param uid   User ID of the remote user
     * @param muted Whether the remote audio sctream is muted:<p>
     *              true
     *              <p> false
     */
    @Override
    public void onUserMuteAudio(int uid, boolean muted) {

    }

    /*********** end IRtcEngineEventHandler ************/

    private void notifyJoinResult(boolean success) {
        // Join results go out through onRoomAttributesChanged with 0 for success and -1 for
        // failure, plus the join's extra parameters.
        if (callBackListener != null) {
            callBackListener.onRoomAttributesChanged(roomId, success ? 0 : -1, extraParams);
        }
    }

    /**
     * Quit results go out through onUserAttributesChanged with 0 or -1; the stack trace logged
     * here records which path triggered the quit.
     */
    private void notifyQuitResult(boolean success) {
        TLog.e("AgoraRoomHelperV2", "onQuitRoomResult wgRoomCallBackListeners.onQuitRoom");
        TLog.printStackTrace(new Exception());
        if (callBackListener != null) {
            callBackListener.onUserAttributesChanged(roomId, success ? 0 : -1, extraParams);
        }
    }

    /**
     * Registers this object as the event handler on the shared AgoraHelper engine and takes that
     * engine, so creating a new helper redirects all engine events to it.
     */
    public AgoraRoomHelperV2(long roomId
            , String selfUserId
            , AgoraRoomV2 room
            , Context context) {
        AgoraHelper.getInstance(context).setEventHandler(this);
        rtcEngine = AgoraHelper.getInstance(context).getRtcEngine();
        this.roomId = roomId;
        this.selfUserId = selfUserId;
        this.room = room;
        // Only the application context is kept, so the helper does not hold on to an Activity.
        appContext = context.getApplicationContext();
    }

    public long getRoomId() {
        return roomId;
    }

    public void setCallBackListener(@Nullable WGRoomCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * An empty text or roomId 0 answers the callback with a failure. Both results are posted to
     * the main looper, and a null response counts as failure with a null rsp.
     */
    private void doSendBroadcast(WGSMsgBody msgBody
            , final Function2<? super Integer, ? super WGSMsgRsp, Unit> callback) {
        // These validation failures call back at once on the caller's thread, while network
        // results arrive through the main looper.
        if (TextUtils.isEmpty(msgBody.text)) {
            TLog.e("AgoraRoomHelperV2", "message text is empty, send room broadcast failed");
            callback.invoke(RetCode.FAILE.getCode(), null);
            return;
        }

        if (roomId == 0) {
            TLog.e("AgoraRoomHelperV2", "roomId is empty,send room broadcast failed");
            callback.invoke(RetCode.FAILE.getCode(), null);
            return;
        }

        RoomBroadcastSerializer roomBroadcastSerializer = new RoomBroadcastSerializer(roomId,ENABLED, msgBody.msgType, msgBody.text, msgBody.extra);
        WGAccessInstance.getInstance().send(roomBroadcastSerializer, new WGAccessInstance.WResponsHandler<RoomBroadcastSerializer>() {
            @Override
            public void onResponse(final RoomBroadcastSerializer response) {
                MainLooperHelper.getInstance().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (response == null) {
                            callback.invoke(RetCode.FAILE.getCode(), null);
                        } else {
                            TLog.i("AgoraRoomHelperV2", "send room broadcast success");
                            callback.invoke(RetCode.SUCESS.getCode(), WGSMsgRsp.fromOnlineBroadcastRsp(response.response));
                        }
                    }
                });
            }

            @Override
            public void onError(final WGAError e) {
                MainLooperHelper.getInstance().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        TLog.i("AgoraRoomHelperV2", "send room broadcast failed,error = " + e.toString());
                        callback.invoke(RetCode.FAILE.getCode(), null);
                    }
                });
            }
        });
    }

    /**
     * Starts the keep-alive service when it is registered, using the stored application context.
     */
    private void startKeepAlive(Context context) {
        TLog.e("AgoraRoomHelperV2", "onJoinRoom");
        KeepLiveServiceProtocol service = WGServiceManager.getService(KeepLiveServiceProtocol.class);
        if (service != null) {
            service.startKeepLive(appContext);
        }
    }

    /********************************************** room operation *********************************************************/

    public void joinRoom(String agoraRoomId
            , int memberRole
            , Context context
            , Map<String, String> extraParams
            , @NonNull final Function2<? super Integer, ? super Map<String, String>, Unit> joinCallback) {
        // The heartbeat is stopped before being set up again so a previous room's heartbeat does
        // not keep running under the new callback.
        startKeepAlive(context);
        this.extraParams = extraParams;
        this.memberRole = memberRole;
        TLog.i("AgoraRoomHelperV2", "joinRoom agoraRoomId = " + agoraRoomId + " role = " + memberRole);
        HeatBeatManager.getInstance().stop();
        HeatBeatManager
                .getInstance()
                .setContext(appContext.getApplicationContext())
                .setRoom(roomId, ENABLED)
                .setCallback(new Function3<Integer, Long, String, Unit>() {
                    @Override
                    public Unit invoke(Integer code, Long roomId, String flag) {
                        // Code 66888 ends the session only when it refers to this helper's room;
                        // the listener is told before quitRoom clears it.
                        if (code == 66888 && roomId == AgoraRoomHelperV2.this.roomId) {
                            if (callBackListener != null) {
                                callBackListener.onStreamRemoved(AgoraRoomHelperV2.this.roomId, appContext.getString(R.string.room_disconnect));
                            }
                            quitRoom();
                        }
                        return null;
                    }
                })
                .start();

        // Any mic beat left from an earlier session is destroyed; onJoinChannelSuccess starts a
        // new one for an anchor.
        if (micBeatManager != null) {
            micBeatManager.destroy();
            micBeatManager = null;
        }
        // Drops a timeout still pending from an earlier join so it cannot fire during this one.
        mainHandler.removeCallbacks(joinTimeoutRunnable);
        rtcEngine.setParameters("{\"che.audio.enable.androidlowlatencymode\": true}");
        rtcEngine.setParameters("{\"che.audio.lowlatencyPrefered\":true}");
        rtcEngine.setParameters("{\"che.audio.voice_over_mode\":false}");
        // Profile 1 is live broadcasting, which is what lets setClientRole switch between
        // broadcaster and audience later.
        rtcEngine.setChannelProfile(1);//Live Broadcast is 1
        // Joins with a null token, empty info and uid 0, so the engine picks the local uid and
        // reports it in onJoinChannelSuccess.
        int r = rtcEngine.joinChannel(null, agoraRoomId, "", 0);
        TLog.e("AgoraRoomHelperV2", "mRtcEngine.joinChannel ret = " + r);
        // A return of 0 only means the request was accepted; the real outcome comes from
        // onJoinChannelSuccess or the timeout.
        if (r == 0) {
            this.joinCallback = joinCallback;
            //启动一个5秒超时
            mainHandler.postDelayed(joinTimeoutRunnable, 5000);
        } else {
            if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
                reportMicStatus(false, true);
            }
            notifyJoinResult(false);
            quitRoom();
            // On an immediate failure the callback gets the engine's own error code, not
            // RetCode.FAILE, and uses the parameter because the field was never set.
            joinCallback.invoke(r, extraParams);
        }
    }

    /**
     * Returns true when leaveChannel returns 0, and also when the engine is already null.
     */
    private boolean leaveVoiceRoom() {
        TLog.e("AgoraRoomHelperV2", "start quitVoiceRoom");
        int ret = 0;
        // The timeout is cancelled first so it cannot fire and call quitRoom a second time after
        // the leave.
        cancelJoinTimeout();
        if (rtcEngine != null) {
            ret = rtcEngine.leaveChannel();
        }
        return ret == 0;
    }

    /**
     * Tears the session down in a fixed order: leave, report mic status, stop mic beat and
     * heartbeat, notify quit, then drop listener, engine and event handler; it can run more than
     * once.
     */
    public boolean quitRoom() {
        TLog.e("AgoraRoomHelperV2", "helper quitRoom");
        TLog.printStackTrace(new Exception());
        boolean ret = leaveVoiceRoom();
        TLog.e("AgoraRoomHelperV2", "helper quitRoom quitVoiceRoom ret = " + ret);
        // A clean leave reports status 3 and a failed one status 4; both also set memberRole to
        // Audience.
        if (ret) {
            reportMicStatus(false, true);
        } else {
            reportMicStatus(false, false);//通知房间服务关闭
        }
        if (micBeatManager != null) {
            micBeatManager.destroy();
            micBeatManager = null;
        }
        HeatBeatManager.getInstance().stop();
        // Sent while callBackListener is still set, since it is cleared a few lines below; the
        // quit is always reported as a success.
        notifyQuitResult(true);
        room.clearRoomHelper();
        joinCallback = null;
        callBackListener = null;
        rtcEngine = null;
        try {
            // Detaching the handler keeps later engine events from reaching a helper whose engine
            // reference is already null; any exception is ignored.
            AgoraHelper.getInstance(appContext).setEventHandler(null);
        } catch (Exception e) {

        }
        // Checked by the mic-beat callbacks so they do not quit again once the room is closed.
        roomExited = true;

        return ret;
    }

    /**
     * Public entry point; doSendBroadcast does the validation and sending.
     */
    public void sendRoomBroadcast(WGSMsgBody msgBody
            , Function2<? super Integer, ? super WGSMsgRsp, Unit> callback) {
        doSendBroadcast(msgBody, callback);
    }

    /**
     * Returns true right away for a user already anchored, after only reporting the on-mic state
     * again.
     */
    public boolean takeMic() {
        boolean retboolean = true;
        if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
            reportMicStatus(true, true);
        } else {
            int ret;
            // Any old beat is destroyed before switching role so only the beat started on success
            // remains.
            if (micBeatManager != null) {
                micBeatManager.destroy();
                micBeatManager = null;
            }
            ret = rtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
            TLog.i("AgoraRoomHelperV2", "takeMicOrCPos mRtcEngine.setClientRole(CLIENT_ROLE_BROADCASTER) ret = " + ret);
            if (ret == 0) {
                // Capture volume is reapplied after the role change, which also opens the mic
                // device when the saved volume is above 0.
                restoreCaptureVolume();
                reportMicStatus(true, true);
                micBeatManager = new MicBeatManager(roomId, true, 0, myUid, micPosition, micSeatCount
                        , new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer code, String msg) {
                        // Same handling as the beat started in onJoinChannelSuccess: code 200
                        // quits and reports through onStreamPlayStarted, code 16888 reports a
                        // disconnect and quits.
                        if (code == 200 && !roomExited) {
                            TLog.e("AgoraRoomHelperV2", "MIC_USER_NOT_EXIST roomId = " + roomId);
                            WGRoomCallBackListener listener = callBackListener;
                            quitRoom();
                            if (listener != null) {
                                listener.onStreamPlayStarted(roomId, appContext.getString(R.string.mic_beat_200));
                            }
                        } else if (code == 16888 && !roomExited) {
                            if (callBackListener != null) {
                                callBackListener.onStreamRemoved(roomId, appContext.getString(R.string.room_disconnect));
                            }
                            quitRoom();

                        }
                        return null;
                    }
                });
                micBeatManager.start();
            } else {
                // On failure the mic device is closed and status 2 is reported, which also sets
                // memberRole to Audience.
                closeMicDevice();
                reportMicStatus(true, false);
            }
            retboolean = (ret == 0);
        }
        return retboolean;
    }

    /**
     * For an audience user it only reports off-mic; otherwise the result is whether the switch to
     * the audience role succeeded, whatever closeMicDevice returns.
     */
    public boolean cancelMic() {
        boolean retBoolean = true;
        if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Audience.getCode()) {
            reportMicStatus(false, true);
        } else {
            int ret = rtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
            boolean rett = closeMicDevice();
            TLog.i("AgoraRoomHelperV2", "cancelMicOrCPos ret = " + ret + " rett = " + rett);
            reportMicStatus(false, true);
            if (micBeatManager != null) {
                micBeatManager.destroy();
                micBeatManager = null;
            }
            retBoolean = (ret == 0);
        }
        return retBoolean;
    }

    /********************************************** volume *********************************************************/

    private void applySavedPlaybackVolume() {
        // Reapplies the saved playback volume (default 50) after a join.
        int volume = getPlaybackVolumeSetting();
        setPlaybackVolume(volume);
    }

    /**
     * Clamps to 0..100, sets the voice playback level, and scales the BGM playout by bgmVolume:
     * volume 80 with bgmVolume 12 gives (int) 9.6 = 9.
     */
    public void setPlaybackVolume(int volume) {
        if (volume < 0) {
            volume = 0;
        }
        if (volume > 100) {
            volume = 100;
        }

        int ret = rtcEngine.adjustPlaybackSignalVolume(volume);
        TLog.i("AgoraRoomHelperV2", "adjustPlaybackSignalVolume ret = " + ret);
        int ret1 = rtcEngine.adjustAudioMixingPlayoutVolume((int) (volume * (((double) bgmVolume) / 100)));
        TLog.i("AgoraRoomHelperV2", "adjustAudioMixingPlayoutVolume ret = " + ret1);
        // The clamped value is saved so the next join and setBgmVolume use it.
        ConfigManager.getInstance(appContext).putInt2("USER_PLAY_VOLUME", volume);
        // The speaker is shown as open for any volume above 0 and closed at exactly 0.
        if (volume > 0) {
            markSpeakerOpen();
        } else {
            markSpeakerClosed();
        }
    }

    public int getPlaybackVolumeSetting() {
        return ConfigManager.getInstance(appContext).getIntOrDefault("USER_PLAY_VOLUME", 50);
    }

    private boolean markSpeakerOpen() {
        speakerOpenState = WGRoomConst.OpenState.Open.getCode();
        return true;
    }

    private boolean markSpeakerClosed() {
        speakerOpenState = WGRoomConst.OpenState.Close.getCode();
        return false;
    }

    /**
     * Clamps to 0..100 and saves that value even when muted, so unmuting restores it.
     */
    public void setCaptureVolume(int volume) {
        if (volume < 0) {
            volume = 0;
        }
        if (volume > 100) {
            volume = 100;
        }
        // When muted, the recording signal is set to 0 but the device state below is still driven
        // by the saved volume.
        if (micMuted) {
            rtcEngine.adjustRecordingSignalVolume(0);
        } else {
            //AGORA 0-400
            rtcEngine.adjustRecordingSignalVolume(volume * 4);
        }
        ConfigManager.getInstance(appContext).putInt2("USER_CAPTURE_VOLUME", volume);
        // A volume of 0 closes the mic device; any positive volume opens it.
        if (volume > 0) {
            openMicDevice();
        } else {
            closeMicDevice();
        }
    }

    public int getCaptureVolumeSetting() {
        return ConfigManager.getInstance(appContext).getIntOrDefault("USER_CAPTURE_VOLUME", 50);
    }

    /**
     * Reapplies the saved capture volume (default 50), which also opens or closes the mic device
     * to match.
     */
    private void restoreCaptureVolume() {
        TLog.e("AgoraRoomHelperV2", "openMicInner");
        int savedVolume = getCaptureVolumeSetting();
        setCaptureVolume(savedVolume);
    }

    /**
     * Marks the mic Open when enableLocalAudio returns 0 and UNKnown otherwise, and records that
     * the device is no longer shut.
     */
    public boolean openMicDevice() {
        boolean retBoolean;
        int ret = rtcEngine.enableLocalAudio(true);
        TLog.i("AgoraRoomHelperV2", "mRtcEngine.enableLocalAudio(true)");
        mCloseMicDevice = false;
        if (ret == 0) {
            micOpenState = WGRoomConst.OpenState.Open.getCode();
        } else {
            micOpenState = WGRoomConst.OpenState.UNKnown.getCode();
        }
        retBoolean = (ret == 0);
        return retBoolean;
    }

    /**
     * True only after closeMicDevice has really disabled local audio; startBgmPlay re-enables
     * audio when it is set, and stopBgm reads it to finish a delayed close.
     */
    private boolean mCloseMicDevice = false;

    /**
     * Returns false without changing state when the engine is already null.
     */
    public boolean closeMicDevice() {
        boolean retBoolean = false;
        if (rtcEngine != null) {
            int ret = 0;
            // While BGM plays, local audio is left on and only the state is set to Close; stopBgm
            // later finishes the close because mCloseMicDevice stays false.
            if (bgmPlaying) {
                ret = 0;
            } else {
                ret = rtcEngine.enableLocalAudio(false);
                //close mic device
                TLog.i("AgoraRoomHelperV2", "mRtcEngine.enableLocalAudio(false)");
                mCloseMicDevice = true;
            }
            if (ret == 0) {
                micOpenState = WGRoomConst.OpenState.Close.getCode();
            } else {
                micOpenState = WGRoomConst.OpenState.UNKnown.getCode();
            }
            retBoolean = (ret == 0);
        }
        return retBoolean;
    }

    /************************ MicBteats ****************************************************************************/

    private void reportMicStatus(boolean close, boolean status) {
        TLog.e("AgoraRoomHelperV2", "setAnchorStatus onMic = " + close + " success = " + status);
        if (close && status) {
            memberRole = WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode();
        } else {
            memberRole = WGRoomConst.GCloudVoiceMemberRole.Audience.getCode();
        }
        int st;
        // Status codes sent to the room service: 1 on mic, 2 failed to go on mic, 3 off mic, 4
        // failed to leave.
        if (close && status) {
            st = 1;
        } else if (close && !status) {
            st = 2;
        } else if (!close && status) {
            st = 3;
        } else if (!close && !status) {
            st = 4;
        } else {
            st = 1;
        }
        SetMicrophoneStatusSerializer setMicrophoneStatusSerializer = new SetMicrophoneStatusSerializer(roomId, ENABLED, st, 0, myUid);
        // The request is sent without waiting; its response or error is only logged, so callers
        // never learn if the report reached the server.
        WGAccessInstance.getInstance().send(setMicrophoneStatusSerializer, new WGAccessInstance.WResponsHandler<SetMicrophoneStatusSerializer>() {
            @Override
            public void onResponse(final SetMicrophoneStatusSerializer response) {
                if (response == null) {
                    TLog.i("AgoraRoomHelperV2", "setAnchorStatus fail response == null");
                } else {
                    TLog.i("AgoraRoomHelperV2", "setAnchorStatus success ");
                }
            }

            @Override
            public void onError(final WGAError e) {
                TLog.e("AgoraRoomHelperV2", "setAnchorStatus failed, error = " + e.toString());
            }
        });
    }

    /**
     * Parsing runs on the main looper, so userIdMap and micPosition are changed on the main
     * thread; any parse error is logged and the old map kept.
     */
    public void handleRoomBroadcast(final WGBroadcastMsg broadcast) {
        MainLooperHelper.getInstance().postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject roomInfo = new JSONObject(broadcast.content);
                    JSONArray userList = RoomProxyV2.mergeMicUserInfos(roomInfo);
                    if (userList != null) {
                        // The map is rebuilt only when the broadcast holds a user list, so one
                        // without a list keeps the previous mapping.
                        userIdMap.clear();
                        for (int i = 0; i < userList.length(); i++) {
                            JSONObject micUser = userList.optJSONObject(i);
                            if (micUser != null) {
                                String userId = micUser.optString("user_id");
                                String speaker = micUser.optString("third_id");
                                // Entries missing either id are skipped, so those users are never
                                // named in volume reports.
                                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(speaker)) {
                                    userIdMap.put(speaker, userId);
                                }
                                if (TextUtils.equals(selfUserId, userId)) {
                                    int position = micUser.optInt("mic_pos");
                                    // Only a positive seat that differs from the current one
                                    // updates micPosition and the running mic beat.
                                    if (position > 0) {
                                        if (micPosition != position) {
                                            micPosition = position;
                                            if (micBeatManager != null) {
                                                micBeatManager.setRoomType(position);
                                            }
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
     * Shared by leaveVoiceRoom so any pending join timeout is cancelled on leave.
     */
    private void cancelJoinTimeout() {
        mainHandler.removeCallbacks(joinTimeoutRunnable);
    }

    /************************************ BGM *********************************************************/

    public int getBgmIdleState() {
        // Returns 1 before any playlist is started and after stopBgm; pausing leaves it at 0.
        return bgmIdle ? 1 : 0;
    }

    public void pauseBgm() {
        TLog.e("AgoraRoomHelperV2", "PauseBGMPlay");
        int ret0 = rtcEngine.pauseAudioMixing();
        TLog.e("AgoraRoomHelperV2", "pauseAudioMixing ret = " + ret0);
        // Clearing the flag makes onAudioMixingFinished ignore the end of the paused track and
        // lets closeMicDevice really disable audio.
        bgmPlaying = false;
    }

    /**
     * Stops mixing, empties the playlist and marks BGM idle.
     */
    public void stopBgm() {
        TLog.e("AgoraRoomHelperV2", "StopBGMPlay");
        int ret0 = rtcEngine.stopAudioMixing();
        TLog.e("AgoraRoomHelperV2", "stopAudioMixing ret = " + ret0);
        bgmIdle = true;
        bgmPlaying = false;
        bgmFilePaths.clear();
        bgmMusicDataList.clear();
        // Completes a close that was delayed while music played: the state says not open but the
        // device was never disabled, so it is disabled now that bgmPlaying is false.
        if (micOpenState != WGRoomConst.OpenState.Open.getCode() && !mCloseMicDevice) {
            TLog.i("AgoraRoomHelperV2", "StopBGMPlay micOpenState != WGRoomConst.OpenState.Open.getCode() && !mCloseMicDevice");
            closeMicDevice();
        }
    }

    public void resumeBgm() {
        TLog.e("AgoraRoomHelperV2", "ResumeBGMPlay mBGMusicPlaying = " + bgmPlaying);
        // Resume is sent only when the flag says music is not playing, so repeated calls do not
        // resume twice.
        if (!bgmPlaying) {
            int ret0 = rtcEngine.resumeAudioMixing();
            TLog.e("AgoraRoomHelperV2", "resumeAudioMixing ret = " + ret0);
            bgmPlaying = true;
        }
    }

    /**
     * Both lists must be non-empty and the same length, since one index addresses both; otherwise
     * the call is ignored.
     */
    public void startBgmPlay(List<String> filePathList, List<String> musicDataList) {
        if (filePathList == null || filePathList.size() <= 0
                || musicDataList == null || musicDataList.size() <= 0
                || musicDataList.size() != filePathList.size()) {
            return;
        }
        // If closeMicDevice had disabled local audio, it is turned back on before mixing starts.
        if (mCloseMicDevice) {
            int ret = rtcEngine.enableLocalAudio(true);//打开麦克风
            TLog.e("AgoraRoomHelperV2", "mRtcEngine.enableLocalAudio(true) ret = " + ret);
            mCloseMicDevice = false;
        }
        TLog.e("AgoraRoomHelperV2", "StartBGMPlay filePathList = " + filePathList + " musicDataList = " + musicDataList);
        // Any current track is stopped so the new playlist starts cleanly at index 0.
        rtcEngine.stopAudioMixing();
        bgmIndex = 0;
        bgmFilePaths = filePathList;
        bgmMusicDataList = musicDataList;
        // The first track is started without checking that its file exists; later tracks are
        // checked in onAudioMixingFinished.
        int ret0 = rtcEngine.startAudioMixing(bgmFilePaths.get(bgmIndex), false, false, 1);
        TLog.e("AgoraRoomHelperV2", "startAudioMixing ret = " + ret0);
        bgmIdle = false;
        bgmPlaying = true;
    }

    /**
     * Input is divided by 8 (100 becomes 12); publish volume is ceil(12 × 0.2) = 3, and playout is
     * 12 scaled by the saved playback volume, 50 giving 6.
     */
    public void setBgmVolume(int vol) {
        vol = vol / 8;
        bgmVolume = vol;
        int vol2 = (int) (Math.ceil(vol * 0.2));
        int ret = rtcEngine.adjustAudioMixingPublishVolume(vol2);//背景声音推流音量
        int ret1 = rtcEngine.adjustAudioMixingPlayoutVolume((int) (vol * (((double) getPlaybackVolumeSetting()) / 100)));//设置背景声音播放音量
        TLog.i("AgoraRoomHelperV2", "SetBGMVol vol = " + vol + " ret = " + ret + " ret1 = " + ret1);
    }

    /**
     * Reads the 32-bit uid as unsigned: -1 becomes 4294967295, while non-negative uids stay the
     * same.
     */
    private long toUnsignedUid(int uid) {
        return (long) uid & 0xffffffffL;
    }

    /**************************************** mic ***********************************************/

    public int muteMic() {
        int retCode;
        if (micMuted) {
            TLog.i("AgoraRoomHelperV2", "muteMic already mute");
            retCode = RetCode.SUCESS.getCode();
        } else {
            micMuted = true;
            if (micOpenState == WGRoomConst.OpenState.Open.getCode()) {
                int savedVolume = getCaptureVolumeSetting();
                setCaptureVolume(savedVolume);
            }
            retCode = RetCode.SUCESS.getCode();
        }
        return retCode;
    }

    /**
     * Always returns success; when the mic is open the saved capture volume is reapplied so the
     * recording level returns to it.
     */
    public int unmuteMic() {
        int retCode;
        if (!micMuted) {
            TLog.i("AgoraRoomHelperV2", "unmuteMic already unmute");
            retCode = RetCode.SUCESS.getCode();
        } else {
            micMuted = false;
            if (micOpenState == WGRoomConst.OpenState.Open.getCode()) {
                int savedVolume = getCaptureVolumeSetting();
                setCaptureVolume(savedVolume);
            }
            retCode = RetCode.SUCESS.getCode();
        }
        return retCode;
    }

    /**
     * True between muteMic and unmuteMic; it starts false for each helper.
     */
    public boolean isMicMuted() {
        return micMuted;
    }
}
