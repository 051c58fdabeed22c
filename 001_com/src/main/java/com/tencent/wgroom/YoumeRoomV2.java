/*
 * Adapts one voice-room engine to WGRoomInterface by holding at most one YoumeRoomHelperV2 in
 * roomHelper and forwarding each interface call to it, so what a method does is set by the helper
 * call it forwards to rather than by its name (getSdkAppId returns the room id, isSupported sets
 * playback volume). enterRoom creates the helper, queryRoom and init quit it, and clearRoomHelper
 * drops it. Nearly every other method checks roomHelper for null first and returns a fixed
 * fallback such as -1, false or an OpenState.UNKnown code when no room is held. pause and resume
 * share savedMicVolume, savedPlayVolume and audioPaused to silence and later restore capture and
 * playback volume.
 */
package com.tencent.wgroom;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wgroom.Service.WGSMsgBody;
import com.tencent.wgroom.Service.WGSMsgRsp;
import com.tencent.wgroom.sdk.WGBroadcastMsg;
import com.tencent.wgroom.sdk.WGRoomCallBackListener;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class YoumeRoomV2 implements WGRoomInterface {

    private final static String TAG = "YoumeRoomV2";

    /**
     * Application context captured in enterRoom once its argument checks pass; init hands it to
     * YoumeHelper.getInstance when destroying the shared instance, and it stays null if enterRoom
     * never got that far.
     */
    @Nullable
    private Context appContext;

    /**
     * Capture and playback volumes saved by pause for resume; resume leaves a volume alone when
     * its saved value is 0 or below.
     */
    private int savedMicVolume = 0;
    private int savedPlayVolume = 0;
    /**
     * Set by pause and cleared by resume, so a second pause before resume does not overwrite the
     * saved volumes with the zeros it just applied.
     */
    private boolean audioPaused = false;



    /**
     * The single active room; null before the first successful enterRoom and after
     * clearRoomHelper.
     */
    @Nullable
    private YoumeRoomHelperV2 roomHelper = null;

    /**
     * Reports the current helper's room id, or -1 when no room is held.
     */
    @Override
    public long getSdkAppId() {
        long result;
        if (roomHelper != null) {
            TLog.i(TAG, "getRoomId roomHelper.getRoomId()");
            result = roomHelper.getRoomId();
        } else {
            TLog.i(TAG, "getRoomId roomHelper == null");
            result = -1;
        }
        return result;
    }

    /**
     * A null room id, an empty user id or type, or a role other than Anchor or Audience ends the
     * call without invoking cb.
     */
    @Override
    public void enterRoom(@Nullable String user_id, @Nullable Long voice_room_id, long appId, String userSig
            , int role, @Nullable String type
            , @Nullable Context context, @Nullable Map<String, String> ext
            , @Nullable Function2<? super Integer, ? super Map<String, String>, Unit> cb) {
        // The do { } while (false) block lets each check leave through break to one exit point.
        do {
            if (voice_room_id == null || TextUtils.isEmpty(user_id) || TextUtils.isEmpty(type)) {
                TLog.e(TAG, "voice_room_id == null || TextUtils.isEmpty(user_id) || TextUtils.isEmpty(youmeRoomId)");
                break;
            }

            if (role != WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()
                    && role != WGRoomConst.GCloudVoiceMemberRole.Audience.getCode()) {
                TLog.e(TAG, "role 不合法");
                break;
            }

            appContext = context.getApplicationContext();
            // Rejoining the room already held reports SUCESS with the caller's ext at once and
            // keeps the existing helper.
            if (roomHelper != null && roomHelper.getRoomId() == voice_room_id){
                if (cb != null) {
                    cb.invoke(RetCode.SUCESS.getCode(), ext);
                }
                TLog.e(TAG, "已经进过该房间");
                break;
            }

            // A different room is held, so it is quit before the new helper is built; joinRoom
            // receives cb, leaving the helper to report the join result.
            if (roomHelper != null){
                TLog.e(TAG, "pre room not destroy");
                roomHelper.quitRoom();
                roomHelper = new YoumeRoomHelperV2(voice_room_id, user_id,this, context);
                roomHelper.joinRoom(type, role, context.getApplicationContext(), ext, cb);
                break;
            }

            roomHelper = new YoumeRoomHelperV2(voice_room_id, user_id, this, context);
            roomHelper.joinRoom(type, role, context.getApplicationContext(), ext, cb);

        } while (false);



    }

    /**
     * Takes the mic in the held room. With no helper cb is never invoked; a room id other than the
     * held one yields CALCLE; otherwise cb gets SUCESS or FAILE from takeMic.
     */
    @Override
    public void requestRoom(@Nullable String user_id, @Nullable Long voice_room_id, long appId, @Nullable String userSig, @Nullable Function1<? super Integer, Unit> cb) {

        do {
            if (roomHelper == null) {
                TLog.e(TAG, "takeMicOrCPos roomHelper == null");
                break;
            }

            if (roomHelper.getRoomId() != voice_room_id){
                TLog.e(TAG, "takeMicOrCPos roomHelper.getRoomId() != voice_room_id");
                if (cb != null) {
                    cb.invoke(RetCode.CALCLE.getCode());
                }
                break;
            }

            boolean success = roomHelper.takeMic();
            if (cb != null) {
                cb.invoke(success ? RetCode.SUCESS.getCode() : RetCode.FAILE.getCode());
            }
        } while (false);

    }

    /**
     * Releases the mic in the held room, with the same outcomes as requestRoom: no callback
     * without a helper, CALCLE on a room-id mismatch, else the cancelMic result.
     */
    @Override
    public void exitRoom(@Nullable String user_id, @Nullable Long voice_room_id, long appId, @Nullable String userSig, @Nullable Function1<? super Integer, Unit> cb) {
        do {
            if (roomHelper == null) {
                TLog.e(TAG, "cancelMicOrCPos roomHelper == null");
                break;
            }


            if (roomHelper.getRoomId() != voice_room_id){
                TLog.e(TAG, "cancelMicOrCPos roomHelper.getRoomId() != voice_room_id");
                if (cb != null) {
                    cb.invoke(RetCode.CALCLE.getCode());
                }
                break;
            }

            boolean success = roomHelper.cancelMic();
            if (cb != null) {
                cb.invoke(success ? RetCode.SUCESS.getCode() : RetCode.FAILE.getCode());
            }
        } while (false);

    }

    /**
     * Quits the held room; having no room counts as success. roomHelper itself is left in place
     * here, so only clearRoomHelper or a later enterRoom replaces it.
     */
    @Override
    public void queryRoom(@Nullable String user_id, @Nullable Long voice_room_id, @Nullable Function1<? super Integer, Unit> cb) {
        do {
            if (roomHelper == null) {
                TLog.e(TAG, "quitRoom roomHelper == null");
                if (cb != null) {
                    cb.invoke(RetCode.SUCESS.getCode());
                }
                break;
            }

            boolean success = roomHelper.quitRoom();
            if (cb != null) {
                cb.invoke(success ? RetCode.SUCESS.getCode() : RetCode.FAILE.getCode());
            }
        } while (false);

    }

    /**
     * Sets playback volume and returns true, or false with no room; pause passes 0 here to silence
     * playback.
     */
    @Override
    public boolean isSupported(int isOpen) {
        boolean result;
        if (roomHelper != null) {
            roomHelper.setPlayVolume(isOpen);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Playback volume, or -1 with no room; pause saves it only when it is above 0.
     */
    @Override
    public int getState() {
        int result;
        if (roomHelper != null) {
            result = roomHelper.getPlayVolume();
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * Sets capture volume, returning 0, or -1 with no room.
     */
    @Override
    public int getStateOf(int isOpen) {
        int result;
        if (roomHelper != null) {
            roomHelper.setCaptureVolume(isOpen);
            result = 0;
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * Capture volume, or -1 with no room.
     */
    @Override
    public int getRoomStatus() {
        int result;
        if (roomHelper != null) {
            result = roomHelper.getCaptureVolume();
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * Fails with FAILE and a null response when no room is held or msg.text is null or empty;
     * otherwise the helper sends msg and is handed cb to report the result.
     */
    @Override
    public void sendMsg(@NotNull WGSMsgBody msg, @Nullable Function2<? super Integer, ? super WGSMsgRsp, Unit> cb) {
        do {
            if (roomHelper == null) {
                TLog.e(TAG, "sendBroadcast 房间处于退出状态，理论上不应该有发消息的入口");

                if (cb != null) {
                    cb.invoke(RetCode.FAILE.getCode(), null);
                }

                break;
            }

            if (TextUtils.isEmpty(msg.text)) {
                TLog.e(TAG, "sendBroadcast 发送的消息为空 请确认后再发送");

                if (cb != null) {
                    cb.invoke(RetCode.FAILE.getCode(), null);
                }

                break;
            }

            roomHelper.sendBroadcast(msg, cb);

        } while (false);
    }

    /**
     * Background music state from the helper, or 1 when no room is held.
     */
    @Override
    public int getLastError() {
        int result;
        if (roomHelper != null) {
            result = roomHelper.getBgMusicState();
        } else {
            result = 1;
        }
        return result;
    }

    @Override
    public void release() {
        if (roomHelper != null) {
            roomHelper.pauseBgMusic();
        }
    }

    @Override
    public void start() {
        if (roomHelper != null) {
            roomHelper.stopBgMusic();
        }
    }

    @Override
    public void stop() {
        if (roomHelper != null) {
            roomHelper.resumeBgMusic();
        }
    }

    /**
     * Starts background music, passing both lists to the helper unchanged.
     */
    @Override
    public void setMemberLists(@NonNull List<String> mWhiteList, @NonNull List<String> mBlackList) {
        if (roomHelper != null) {
            roomHelper.startBgMusic(mWhiteList, mBlackList);
        }
    }

    /**
     * status is used as the background music volume.
     */
    @Override
    public void setRoomStatus(int status) {
        if (roomHelper != null) {
            roomHelper.setBgMusicVolume(status);
        }
    }

    /**
     * With no room it only destroys the shared YoumeHelper if one was created and reports SUCESS.
     * Otherwise it quits, destroys YoumeHelper, reports the quit result, and unless mute is true
     * tells the listener onStreamAdded with the old room id and an empty string.
     */
    @Override
    public void init(@NotNull Application app, boolean mute, @NotNull Function1<? super Integer, Unit> cb) {
        do {

            if (roomHelper == null) {
                if (YoumeHelper.isCreated()) {
                    YoumeHelper.getInstance(appContext).destroy();
                }

                if (cb != null) {
                    cb.invoke(RetCode.SUCESS.getCode());
                }
                break;
            }

            // Read before quitRoom because both are still needed for the notification after the
            // quit.
            WGRoomCallBackListener listener = roomHelper.getCallBackListener();
            long roomId = roomHelper.getRoomId();

            boolean success = roomHelper.quitRoom();
            if (YoumeHelper.isCreated()) {
                YoumeHelper.getInstance(appContext).destroy();
            }

            if (cb != null) {
                cb.invoke(success ? RetCode.SUCESS.getCode() : RetCode.FAILE.getCode());
            }

            if (!mute && listener != null) {
                listener.onStreamAdded(roomId, "");
            }
        } while (false);

    }

    @Override
    public void sendBroadcast(@NotNull WGBroadcastMsg msg) {
        if (roomHelper != null) {
            roomHelper.handleBroadcastMsg(msg);
        }
    }

    /**
     * Only reaches a helper that already exists; a listener passed while no room is held is not
     * kept by this class.
     */
    @Override
    public synchronized void registerCallBackListener(@NotNull WGRoomCallBackListener listener) {
        if (roomHelper != null)
            roomHelper.setCallBackListener(listener);
    }

    @Nullable
    @Override
    public Integer getRoleType() {
        // Speaker state from the helper, or the UNKnown code with no room.
        return roomHelper != null ? roomHelper.getSpeakerState() : WGRoomConst.OpenState.UNKnown.getCode();
    }

    @Nullable
    @Override
    public Integer getRoomId() {
        // Mic state from the helper, or the UNKnown code with no room.
        return roomHelper != null ? roomHelper.getMicState() :
                WGRoomConst.OpenState.UNKnown.getCode();
    }

    /**
     * Drops the helper without quitting it, so the next enterRoom builds a new one without a quit
     * step.
     */
    public void clearRoomHelper(){
        roomHelper = null;
    }

    /**
     * Example: capture 80 and playback 60 are saved and both set to 0; a repeat call is skipped by
     * audioPaused. With no room both reads give -1, so nothing above 0 is saved and no volume
     * changes.
     */
    @Override
    public void pause() {
        TLog.i(TAG, "pauseAudioModule pausingAudio = " + audioPaused);
        TLog.printStackTrace(new Exception());
        if (!audioPaused) {
            audioPaused = true;
            savedMicVolume = getRoomStatus();
            savedPlayVolume = getState();
            if (savedMicVolume > 0) {
                getStateOf(0);
            }
            if (savedPlayVolume > 0) {
                isSupported(0);
            }
        }
    }

    /**
     * Does not check audioPaused; with saved values at 0 it changes nothing. After the pause
     * example it restores 80 and 60, then zeroes both saved values so a later resume cannot
     * reapply them.
     */
    @Override
    public void resume() {
        TLog.i(TAG, "resumeAudioModule");
        TLog.printStackTrace(new Exception());
        audioPaused = false;
        if (savedMicVolume > 0) {
            getStateOf(savedMicVolume);
        }
        if (savedPlayVolume > 0) {
            isSupported(savedPlayVolume);
        }
        savedMicVolume = 0;
        savedPlayVolume = 0;
    }

    @Nullable
    @Override
    public Integer getNetworkType() {
        // Always 0 for this engine.
        return 0;
    }

    @Override
    public void reset() {
        pause();
    }

    @Override
    public void flush() {
        resume();
    }

    /**
     * Returns the YOUME VoiceEngine code whether or not a room is held.
     */
    @Nullable
    @Override
    public Integer getMemberCount() {
        return RoomProxyV2.VoiceEngine.YOUME.getCode();
    }

    /**
     * Mutes the mic and returns the helper's result, or -1 with no room.
     */
    @Override
    public int getMode() {
        return roomHelper == null ? -1 : roomHelper.muteMic();
    }

    /**
     * Unmutes the mic and returns the helper's result, or -1 with no room.
     */
    @Override
    public int getLevel() {
        return roomHelper == null ? -1 : roomHelper.unmuteMic();
    }

    /**
     * Whether the helper's mic is muted; false with no room.
     */
    @Override
    public boolean isConnected() {
        return roomHelper == null ? false : roomHelper.isMicMuted();
    }
}
