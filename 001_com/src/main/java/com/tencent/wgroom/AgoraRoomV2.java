/*
 * Implements WGRoomInterface by delegating to one AgoraRoomHelperV2 that stands for the current
 * room. When no helper exists, most methods return a fallback such as -1, false, an UNKnown code
 * or nothing. enterRoom creates the helper and replaces it when a different room id is entered. An
 * exception during creation or join clears it, and so does clearRoomHelper. Interface names map
 * onto helper actions as the code shows: requestRoom takes the mic, exitRoom cancels it, and
 * queryRoom quits the room. isSupported, getState, getStateOf and getRoomStatus set and read
 * playback and capture volumes. pause and resume share the saved-volume fields and the audioPaused
 * flag.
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

public class AgoraRoomV2 implements WGRoomInterface {

    private static final String TAG = "AgoraRoomV2";

    private Context appContext;
    /**
     * The room currently joined, or null when there is none.
     */
    @Nullable
    private AgoraRoomHelperV2 roomHelper = null;
    /**
     * Volumes recorded by pause so that resume can restore them; 0 means nothing to restore.
     */
    private int savedCaptureVolume = 0;
    private int savedPlaybackVolume = 0;

    /**
     * Stops a second pause from overwriting the saved volumes. For example, with capture at 80,
     * the first pause saves 80 and sets capture to 0. A second pause without this flag would read
     * 0 and lose the 80.
     */
    private boolean audioPaused = false;

    /**
     * Returns the helper's room id, or -1 when no room is active.
     */
    @Override
    public long getSdkAppId() {
        long roomId;
        if (roomHelper != null) {
            TLog.i("AgoraRoomV2","getRoomId roomHelper.getRoomId()");
            roomId = roomHelper.getRoomId();
        } else {
            TLog.i("AgoraRoomV2","getRoomId roomHelper == null");
            roomId = -1L;
        }
        return roomId;
    }

    /**
     * Invalid input (null room id, empty account or room id, or a role other than Anchor or
     * Audience) is only logged; cb is never invoked in that case.
     */
    @Override
    public void enterRoom(@Nullable String accountId, @Nullable Long voice_room_id, long sdkAppId, String token, int role_type, @Nullable String room_id, @Nullable final Context context, @Nullable final Map<String, String> prm, @Nullable final Function2<? super Integer, ? super Map<String, String>, Unit> cb) {
        if (null == voice_room_id || TextUtils.isEmpty(accountId) || TextUtils.isEmpty(room_id)) {
            TLog.e(TAG, "voice_room_id == null || TextUtils.isEmpty(user_id) || TextUtils.isEmpty(agoraRoomId)");
        } else if ((role_type != WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) && (role_type != WGRoomConst.GCloudVoiceMemberRole.Audience.getCode())) {
            TLog.e(TAG, "role 不合法");
        } else {
            appContext = context.getApplicationContext();

            // Entering the room that is already active reports success at once, echoing prm,
            // without joining again.
            if (roomHelper != null && roomHelper.getRoomId() == voice_room_id) {
                if (cb != null) {
                    cb.invoke(RetCode.SUCESS.getCode(), prm);
                }

                TLog.e(TAG, "已经进过该房间");
                return;
            }

            // A different room is active: its quitRoom result is ignored and a new helper replaces
            // it. cb is passed on to joinRoom; here it is invoked only when construction or join
            // throws.
            if (roomHelper != null) {
                TLog.e(TAG, "pre room not destroy");
                roomHelper.quitRoom();
                try {
                    roomHelper = new AgoraRoomHelperV2(voice_room_id, accountId, AgoraRoomV2.this, context.getApplicationContext());
                    roomHelper.joinRoom(room_id, role_type, context.getApplicationContext(), prm, cb);
                } catch (Exception e) {
                    roomHelper = null;
                    if (cb != null) {
                        cb.invoke(RetCode.FAILE.getCode(), prm);
                    }

                }


            } else {
                try {
                    roomHelper = new AgoraRoomHelperV2(voice_room_id, accountId, AgoraRoomV2.this, context.getApplicationContext());
                    roomHelper.joinRoom(room_id, role_type, context.getApplicationContext(), prm, cb);
                } catch (Exception e) {
                    roomHelper = null;
                    if (cb != null) {
                        cb.invoke(RetCode.FAILE.getCode(), prm);
                    }
                }


            }
        }
    }

    /**
     * Takes the mic in the active room. With no room it only logs and never calls cb. A room id
     * mismatch reports CALCLE. Otherwise it reports SUCESS or FAILE from takeMic.
     */
    @Override
    public void requestRoom(@Nullable String accountId, @Nullable Long voice_room_id, long sdkAppId, @Nullable String token, @Nullable Function1<? super Integer, Unit> cb) {
        if (roomHelper == null) {
            TLog.e(TAG, "takeMicOrCPos roomHelper == null");
        } else if (roomHelper.getRoomId() != voice_room_id) {
            TLog.e(TAG, "takeMicOrCPos roomHelper.getRoomId() != voice_room_id");
            if (cb != null) {
                cb.invoke(RetCode.CALCLE.getCode());
            }
        } else {
            boolean succ = roomHelper.takeMic();
            if (cb != null) {
                cb.invoke(succ ? RetCode.SUCESS.getCode() : RetCode.FAILE.getCode());
            }
        }
    }

    /**
     * Same rules as requestRoom, but cancels the mic instead of taking it.
     */
    @Override
    public void exitRoom(@Nullable String accountId, @Nullable Long voice_room_id, long sdkAppId, @Nullable String token, @Nullable Function1<? super Integer, Unit> cb) {
        if (roomHelper == null) {
            TLog.e(TAG, "cancelMicOrCPos roomHelper == null");
        } else if (roomHelper.getRoomId() != voice_room_id) {
            TLog.e(TAG, "cancelMicOrCPos roomHelper.getRoomId() != voice_room_id");
            if (cb != null) {
                cb.invoke(RetCode.CALCLE.getCode());
            }
        } else {
            boolean succ = roomHelper.cancelMic();
            if (cb != null) {
                cb.invoke(succ ? RetCode.SUCESS.getCode() : RetCode.FAILE.getCode());
            }
        }
    }

    /**
     * Quits the active room; having no room counts as success. The helper reference is not cleared
     * here.
     */
    @Override
    public void queryRoom(@Nullable String accountId, @Nullable Long voice_room_id, @Nullable Function1<? super Integer, Unit> cb) {
        if (roomHelper == null) {
            TLog.e(TAG, "quitRoom roomHelper == null");
            if (cb != null) {
                cb.invoke(RetCode.SUCESS.getCode());
            }
        } else {
            boolean succ = roomHelper.quitRoom();
            if (cb != null) {
                cb.invoke(succ ? RetCode.SUCESS.getCode() : RetCode.FAILE.getCode());
            }
        }
    }

    /**
     * Sets the playback volume to the argument and returns true, or returns false when there is no
     * room.
     */
    @Override
    public boolean isSupported(int output_mode_type) {
        boolean ret;
        if (roomHelper != null) {
            roomHelper.setPlaybackVolume(output_mode_type);
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * Reads the helper's playback volume setting, or -1 without a room.
     */
    @Override
    public int getState() {
        int ret;

        if (roomHelper != null) {
            ret = roomHelper.getPlaybackVolumeSetting();
        } else {
            ret = -1;
        }

        return ret;
    }

    /**
     * Sets the capture volume to the argument; returns 0, or -1 without a room.
     */
    @Override
    public int getStateOf(int state) {
        int ret;
        if (roomHelper != null) {
            roomHelper.setCaptureVolume(state);
            ret = 0;
        } else {
            ret = -1;
        }

        return ret;
    }

    /**
     * Reads the helper's capture volume setting, or -1 without a room.
     */
    @Override
    public int getRoomStatus() {
        int ret;
        if (roomHelper != null) {
            ret = roomHelper.getCaptureVolumeSetting();
        } else {
            ret = -1;
        }

        return ret;
    }

    /**
     * Fails with a null response when no room exists or the text is empty; otherwise the helper
     * sends the message and owns the callback.
     */
    @Override
    public void sendMsg(@NotNull WGSMsgBody msg, @Nullable Function2<? super Integer, ? super WGSMsgRsp, Unit> callback) {
        if (roomHelper == null) {
            TLog.e(TAG, "sendBroadcast 房间处于退出状态，理论上不应该有发消息的入口");
            if (callback != null) {
                callback.invoke(RetCode.FAILE.getCode(), null);
            }
        } else if (TextUtils.isEmpty(msg.text)) {
            TLog.e(TAG, "sendBroadcast 发送的消息为空 请确认后再发送");
            if (callback != null) {
                callback.invoke(RetCode.FAILE.getCode(), null);
            }
        } else {
            roomHelper.sendRoomBroadcast(msg, callback);
        }
    }

    /**
     * Returns the helper's BGM idle state, or 1 when no helper exists.
     */
    @Override
    public int getLastError() {
        // Defaults to the audience role when no room is active
        int ret = 1;
        if (roomHelper != null) {
            ret = roomHelper.getBgmIdleState();
        }
        return ret;
    }

    /**
     * release pauses the BGM, start stops it and stop resumes it; all three do nothing without a
     * room.
     */
    @Override
    public void release() {
        if (roomHelper != null) {
            roomHelper.pauseBgm();
        }
    }

    @Override
    public void start() {
        if (roomHelper != null) {
            roomHelper.stopBgm();
        }
    }

    @Override
    public void stop() {
        if (roomHelper != null) {
            roomHelper.resumeBgm();
        }
    }

    /**
     * Starts BGM playback with the two lists given.
     */
    @Override
    public void setMemberLists(@NonNull List<String> anchorLists, @NonNull List<String> micLists) {
        if (roomHelper != null) {
            roomHelper.startBgmPlay(anchorLists, micLists);
        }
    }

    /**
     * Passes open_state to the helper as the BGM volume.
     */
    @Override
    public void setRoomStatus(int open_state) {
        if (roomHelper != null) {
            roomHelper.setBgmVolume(open_state);
        }
    }

    /**
     * Tears down the room and the shared engine. With no room it destroys any existing engine and
     * always reports success.
     */
    @Override
    public void init(@NotNull Application app, boolean keepVoice, @NotNull Function1< ? super Integer, Unit> callback) {
        if (roomHelper == null) {
            try {
                // Checking first keeps getInstance from building an engine only to destroy it; any
                // exception from the teardown is swallowed.
                if (AgoraHelper.isInstanceCreated()) {
                    AgoraHelper.getInstance(app.getApplicationContext()).destroy();
                }
            } catch (Exception e) {
            }
            if (callback != null) {
                callback.invoke(RetCode.SUCESS.getCode());
            }

            return;
        }

        // The listener and room id are read before quitRoom so the listener can still be notified
        // afterwards.
        WGRoomCallBackListener listener = roomHelper.getCallBackListener();
        long voice_room_id = roomHelper.getRoomId();
        boolean quitRoomResult = roomHelper.quitRoom();

        try {
            if (AgoraHelper.isInstanceCreated()) {
                AgoraHelper.getInstance(app.getApplicationContext()).destroy();
            }
        } catch (Exception e) {

        }

        // The reported result is the quitRoom result; engine teardown failures do not affect it.
        if (callback != null) {
            callback.invoke(quitRoomResult ? RetCode.SUCESS.getCode() : RetCode.FAILE.getCode());
        }

        // Unless keepVoice is set, the listener is notified through onStreamAdded with the old
        // room id and an empty string.
        if (!keepVoice && listener != null) {
            listener.onStreamAdded(voice_room_id, "");
        }
    }

    @Override
    public void sendBroadcast(@NotNull WGBroadcastMsg msg) {
        if (roomHelper != null) {
            roomHelper.handleRoomBroadcast(msg);
        }
    }

    /**
     * If no room exists the listener is dropped, so register it after enterRoom has created the
     * helper.
     */
    @Override
    public synchronized void registerCallBackListener(@NotNull WGRoomCallBackListener broadcastListener) {
        if (roomHelper != null) {
            roomHelper.setCallBackListener(broadcastListener);
        }
    }

    @Nullable
    @Override
    public Integer getRoleType() {
        // Returns the helper's speaker open state, or the UNKnown open-state code without a room.
        return (roomHelper != null) ? (roomHelper.getSpeakerOpenState()) : (WGRoomConst.OpenState.UNKnown.getCode());
    }

    @Nullable
    @Override
    public Integer getRoomId() {
        // Returns the helper's mic open state, or the UNKnown code without a room.
        return (roomHelper != null) ? (roomHelper.getMicOpenState()) : (WGRoomConst.OpenState.UNKnown.getCode());
    }

    /**
     * Drops the helper without calling quitRoom on it.
     */
    public void clearRoomHelper() {
        roomHelper = null;
    }

    /**
     * Logs a stack trace on every call. Only the first pause saves volumes, and it zeroes only
     * those above 0; for example, capture 50 and playback 0 saves both and sets only capture to 0.
     */
    @Override
    public void pause() {
        TLog.i(TAG, "pauseAudioModule pausingAudio = " + audioPaused);
        TLog.printStackTrace(new Exception());
        if (!audioPaused) {
            audioPaused = true;

            savedCaptureVolume = getRoomStatus();
            savedPlaybackVolume = getState();

            if (savedCaptureVolume > 0) {
                getStateOf(0);
            }

            if (savedPlaybackVolume > 0) {
                isSupported(0);
            }
        }
    }

    /**
     * Restores only positive saved volumes, then resets both to 0. A resume with no earlier pause
     * therefore changes nothing except clearing audioPaused.
     */
    @Override
    public void resume() {
        TLog.i(TAG, "resumeAudioModule");
        TLog.printStackTrace(new Exception());
        audioPaused = false;

        if (savedCaptureVolume > 0) {
            getStateOf(savedCaptureVolume);
        }

        if (savedPlaybackVolume > 0) {
            isSupported(savedPlaybackVolume);
        }

        savedCaptureVolume = 0;
        savedPlaybackVolume = 0;
    }

    @Nullable
    @Override
    public Integer getNetworkType() {
        // Returns -1 without a room and 0 otherwise; no network type is read.
        return roomHelper == null ? -1 : 0;
    }

    /**
     * reset and flush simply call pause and resume.
     */
    @Override
    public void reset() {
        pause();
    }

    @Override
    public void flush() {
        resume();
    }

    /**
     * Always reports the AGORA engine code, whether or not a room exists.
     */
    @Override
    @Nullable
    public Integer getMemberCount() {
        return RoomProxyV2.VoiceEngine.AGORA.getCode();
    }

    /**
     * getMode mutes the mic and getLevel unmutes it, each returning the helper's result, or -1
     * without a room.
     */
    @Override
    public int getMode() {
        return roomHelper == null ? -1 : roomHelper.muteMic();
    }

    @Override
    public int getLevel() {
        return (roomHelper == null) ? -1 : roomHelper.unmuteMic();
    }

    /**
     * Returns whether the helper reports the mic muted, or false without a room.
     */
    @Override
    public boolean isConnected() {
        return (roomHelper == null) ? false : roomHelper.isMicMuted();
    }
}
