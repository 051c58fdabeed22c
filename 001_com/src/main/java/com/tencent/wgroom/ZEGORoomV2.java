/*
 * Adapts the ZegoAudioRoom SDK to WGRoomInterface by holding at most one ZEGORoomHelperV2 in
 * roomHelper and forwarding each interface call to it, with fixed fallback values when no room is
 * held. Before each helper is built, enterRoom configures the SDK's static user and environment
 * settings through initSdk and converts userSig from comma-separated hex into bytes. init quits
 * the room and clears roomHelper. pause and resume wrap the shared saved-volume logic with the
 * helper's own audio-module pause and resume, and reset, flush and getNetworkType start, end and
 * report voice recording.
 */
package com.tencent.wgroom;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.EnvConfigProtocol;
import com.tencent.wgroom.Service.WGSMsgBody;
import com.tencent.wgroom.Service.WGSMsgRsp;
import com.tencent.wgroom.sdk.WGBroadcastMsg;
import com.tencent.wgroom.sdk.WGRoomCallBackListener;
import com.zego.zegoaudioroom.ZegoAudioRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ZEGORoomV2 implements WGRoomInterface{

    private final static String TAG = "ZEGORoomV2";

    /**
     * Set only by initSdk and handed to each new helper's constructor, so initSdk has to run
     * before a helper is built.
     */
    @Nullable
    private Context appContext;

    /**
     * Capture and playback volumes saved by pause; resume restores only values above 0.
     */
    private int savedMicVolume = 0;
    private int savedPlayVolume = 0;
    /**
     * Guards pause so a repeated call does not replace the saved volumes with the zeros it
     * applied.
     */
    private boolean audioPaused = false;

    /**
     * The single active room; null before the first enterRoom, after init and after
     * clearRoomHelper.
     */
    @Nullable
    private ZEGORoomHelperV2 roomHelper = null;

    /**
     * Builds the SDK user id as userId + "_" + suffix from the app config, so "1001" and "a" give
     * "1001_a", and passes it as both user id and user name. The test-environment flag drives both
     * the SDK's test environment and its verbose logging.
     */
    private void initSdk(final Context context){
        appContext = context.getApplicationContext();
        String ZEGO_USER_ID = RoomProxyV2.getInstance().getAppConfig().getUserId() + "_" +
                RoomProxyV2.getInstance().getAppConfig().getUserIdSuffix();

        ZegoAudioRoom.setBusinessType(0);
        ZegoAudioRoom.setAudioDeviceMode(1);
        ZegoAudioRoom.setUser(ZEGO_USER_ID, ZEGO_USER_ID);
        EnvConfigProtocol envConfig = WGServiceManager.getService(EnvConfigProtocol.class);
        boolean isTestEnv = envConfig.isTestEnv();
        ZegoAudioRoom.setUseTestEnv(isTestEnv);
        ZegoAudioRoom.setVerbose(isTestEnv);
    }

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
     * 十六进制字符串转换成byte数组
     * @return byte[]
     */
    private static byte[] parseHexBytes(String ac) {
        // Each comma-separated token has "0x" removed, is read as base 16 and is narrowed to a
        // byte, so "0x0A,zz,0xFF" gives {10, -1}: 255 wraps to -1 and "zz" fails to parse.
        String[] acArr = ac.split(",");
        List<Byte> acList = new ArrayList<>();

        for (String tmp: acArr) {
            // A token that fails, including one with a leading space such as " 0x0B", is dropped,
            // so the array can be shorter than the token count.
            try {
                byte value = (byte) Integer.parseInt(tmp.replace("0x", ""), 16);
                acList.add(value);
            }catch (Exception e){}
        }

        // Copied into a primitive array because the list holds boxed Byte values.
        byte[] ret = new byte[acList.size()];
        for (int i = 0; i < acList.size(); i++) {
            ret[i] = acList.get(i);
        }
        return ret;
    }

    /**
     * A null room id, an empty user id or type, or a role other than Anchor or Audience ends the
     * call without invoking cb.
     */
    @Override
    public void enterRoom(@Nullable String user_id, @Nullable Long voice_room_id, long appId, String userSig, int role, @Nullable String type, @Nullable Context context, @Nullable Map<String, String> ext, @Nullable Function2<? super Integer, ? super Map<String, String>, Unit> cb) {
        do {
            if (voice_room_id == null || TextUtils.isEmpty(user_id)
                    || TextUtils.isEmpty(type)) {
                TLog.e(TAG, "joinRoom userid or roomid or gvoice_token or ac is null");
                break;
            }


            if (role != WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()
                    && role != WGRoomConst.GCloudVoiceMemberRole.Audience.getCode()) {
                TLog.e(TAG, "role 不合法");
                break;
            }

            // Rejoining the room already held reports SUCESS with the caller's ext and keeps the
            // existing helper.
            if (roomHelper != null && roomHelper.getRoomId() == voice_room_id){
                if (cb != null) {
                    cb.invoke(RetCode.SUCESS.getCode(), ext);
                }
                TLog.e(TAG, "已经进过该房间");
                break;
            }

            // The old room is quit, the SDK is reconfigured, and a new helper is built from appId,
            // the decoded userSig bytes and the appContext that initSdk just set.
            if (roomHelper != null){
                TLog.e(TAG, "pre room not destroy");
                roomHelper.quitRoom();
                initSdk(context.getApplicationContext());
                roomHelper = new ZEGORoomHelperV2(appId, parseHexBytes(userSig), voice_room_id, user_id, this, appContext, ext);
                roomHelper.joinRoom(type, role, context.getApplicationContext(), ext, cb);
                break;
            }


            // initSdk comes first because the constructor reads appContext, which only initSdk
            // assigns.
            initSdk(context.getApplicationContext());
            roomHelper = new ZEGORoomHelperV2(appId, parseHexBytes(userSig), voice_room_id, user_id, this, appContext, ext);
            roomHelper.joinRoom(type, role, context.getApplicationContext(), ext, cb);

        } while (false);

    }

    /**
     * Takes the mic. No helper means no callback; a room id other than the held one yields CALCLE;
     * otherwise cb gets SUCESS or FAILE from takeMic.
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
     * Releases the mic with the same three outcomes as requestRoom, using cancelMic.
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
     * Quits the held room and reports the result; with no room it reports SUCESS, as there is
     * nothing to quit.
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
     * Sets playback volume and returns true, or false with no room.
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
     * Playback volume, or -1 with no room.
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
     * otherwise the helper is handed msg and cb.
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
     * Background music stop state from the helper, or 1 with no room.
     */
    @Override
    public int getLastError() {
        int result;
        if (roomHelper != null) {
            result = roomHelper.getBgmStopState();
        } else {
            result = 1;
        }
        return result;
    }

    @Override
    public void release() {
        if (roomHelper != null) {
            roomHelper.pauseBgmPlay();
        }
    }

    @Override
    public void start() {
        if (roomHelper != null) {
            roomHelper.stopBgmPlay();
        }
    }

    @Override
    public void stop() {
        if (roomHelper != null) {
            roomHelper.resumeBgmPlay();
        }
    }

    @Override
    public void setMemberLists(@NonNull List<String> mWhiteList, @NonNull List<String> mBlackList) {
        if (roomHelper != null) {
            // Starts background music playback, passing both lists to the helper unchanged.
            roomHelper.startBgmPlay(mWhiteList, mBlackList);
        }
    }

    @Override
    public void setRoomStatus(int status) {
        if (roomHelper != null) {
            // status is used as the background music volume.
            roomHelper.setBgmVolume(status);
        }
    }

    /**
     * After quitting, roomHelper is set to null here, so later calls see no room and the next
     * enterRoom skips the quit step. Unless mute is true, the listener then gets onStreamAdded
     * with the old room id and an empty string.
     */
    @Override
    public void init(@NotNull Application app, boolean mute, @NotNull Function1<? super Integer, Unit> cb) {
        do {

            if (roomHelper == null) {
                if (cb != null) {
                    cb.invoke(RetCode.SUCESS.getCode());
                }
                break;
            }

            // Read before quitRoom and the null assignment, since both are reported after the
            // helper is gone.
            WGRoomCallBackListener listener = roomHelper.getCallBackListener();
            long roomId = roomHelper.getRoomId();

            boolean success = roomHelper.quitRoom();
            roomHelper = null;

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
            // Hands an incoming broadcast to the helper; it is ignored when no room is held.
            roomHelper.onRoomBroadcast(msg);
        }
    }

    @Override
    public synchronized void registerCallBackListener(@NotNull WGRoomCallBackListener listener) {
        // Only reaches a helper that already exists; a listener passed while no room is held is
        // not kept.
        if (roomHelper != null)
            roomHelper.setCallBackListener(listener);
    }

    @Nullable
    @Override
    public Integer getRoleType() {
        // Speaker open state, or the UNKnown code with no room.
        return roomHelper != null ? roomHelper.getSpeakerOpenState() : WGRoomConst.OpenState.UNKnown.getCode();
    }

    @Nullable
    @Override
    public Integer getRoomId() {
        // Mic open state, or the UNKnown code with no room.
        return roomHelper != null ? roomHelper.getMicOpenState() :
                WGRoomConst.OpenState.UNKnown.getCode();
    }

    /**
     * Drops the helper without quitting it.
     */
    public void clearRoomHelper(){
        roomHelper = null;
    }

    /**
     * The helper's audio module is paused before the volumes are read. Example: capture 80 and
     * playback 60 are saved and both set to 0. With no room the reads give -1, so nothing changes.
     */
    @Override public void pause() {
        TLog.i(TAG, "pauseAudioModule pausingAudio = " + audioPaused);
        TLog.printStackTrace(new Exception());
        if (!audioPaused) {
            audioPaused = true;
            if (roomHelper != null){
                roomHelper.pauseAudioModule();
            }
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
     * Runs whether or not pause ran; the audio module is resumed before saved volumes above 0 are
     * restored, then both saved values are zeroed.
     */
    @Override public void resume() {
        TLog.i(TAG, "resumeAudioModule");
        TLog.printStackTrace(new Exception());
        audioPaused = false;
        if (roomHelper != null){
            roomHelper.resumeAudioModule();
        }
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
        // -1 with no room, 1 while the helper is logging in or recording voice, otherwise 0.
        return roomHelper == null ? -1 : (roomHelper.isLoggingIn() || roomHelper.isVoiceRecording()) ? 1 : 0;
    }

    /**
     * Starts voice recording in the helper; nothing happens with no room.
     */
    @Override
    public void reset() {
        TLog.e(TAG, "startVoiceRecord");
        if (roomHelper != null){
            roomHelper.startVoiceRecord();
        }
    }

    /**
     * Ends voice recording in the helper; nothing happens with no room.
     */
    @Override
    public void flush() {
        TLog.e(TAG, "endVoiceRecord");
        if (roomHelper != null){
            roomHelper.endVoiceRecord();
        }
    }

    @Nullable
    @Override
    public Integer getMemberCount() {
        // Returns the ZEGO VoiceEngine code whether or not a room is held.
        return RoomProxyV2.VoiceEngine.ZEGO.getCode();
    }

    @Override
    public int getMode() {
        // Mutes the mic and returns the helper's result, or -1 with no room.
        return roomHelper == null ? -1 : roomHelper.muteMic();
    }

    @Override
    public int getLevel() {
        // Unmutes the mic and returns the helper's result, or -1 with no room.
        return roomHelper == null ? -1 : roomHelper.unmuteMic();
    }

    @Override
    public boolean isConnected() {
        // Whether the helper's mic is muted; false with no room.
        return roomHelper == null ? false : roomHelper.isMicMuted();
    }
}
