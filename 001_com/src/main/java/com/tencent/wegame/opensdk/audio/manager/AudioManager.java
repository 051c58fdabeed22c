/*
 * Runs a voice-chat session by tying three parts together. `init` starts `VoiceServerManager` and
 * the audio kernel. `joinRoom` asks the server manager for an address and builds an `AudioChannel`
 * from it. After that, the channel and the kernel pass data to each other through the callback
 * interfaces this class implements: incoming packets go into the kernel, and outgoing packets and
 * EOS go out through the channel. Room, mic and reconnect state sit in shared fields, host events
 * reach the listener through `CallbackHandler`, and a self-rescheduling handler polls user
 * volumes. `init` must run before `joinRoom`, and `setUserId` must be called before a join can get
 * past the user-id check.
 */
package com.tencent.wegame.opensdk.audio.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.wegame.opensdk.audio.WGXAudioErrorCode;
import com.tencent.wegame.opensdk.audio.WGXAudioEventListener;
import com.tencent.wegame.opensdk.audio.WGXAudioQuality;
import com.tencent.wegame.opensdk.audio.WGXAudioTicket;
import com.tencent.wegame.opensdk.audio.WGXVolumeUpdateListener;
import com.tencent.wegame.opensdk.audio.channel.AudioChannel;
import com.tencent.wegame.opensdk.audio.channel.AudioChannelCallback;
import com.tencent.wegame.opensdk.audio.channel.ErrorCode;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.opensdk.audio.common.SystemEventWatcher;
import com.tencent.wegame.opensdk.audio.common.WGXLogger;
import com.tencent.wegame.opensdk.audio.kernel.AudioKernel;
import com.tencent.wegame.opensdk.audio.kernel.ISpeechNotify;
import com.tencent.wegame.opensdk.audio.kernel.NetworkSink;
import com.tencent.wegame.opensdk.core.network.NetworkType;
import com.tencent.wegame.opensdk.core.network.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class AudioManager
        implements AudioChannelCallback, ISpeechNotify, NetworkSink {

    private static final String TAG = WGXLogger.buildTag("Manager");
    /**
     * Sentinel for "no room recorded". A user-initiated exit resets `mRoomId` to it, and
     * `onChannelStarted` replaces it.
     */
    private static final long ILLEGAL_ROOM_ID = -10001L;
    private boolean mIsTestEnv = false;
    /**
     * Assigned only when a channel reports it has started, so between `joinRoom` and channel start
     * it still holds the sentinel or the previous room.
     */
    private long mRoomId = ILLEGAL_ROOM_ID;
    /**
     * The caller's wish to speak. Internal stops leave it set so speaking can be restored after a
     * reconnect.
     */
    private boolean mIsMicEnabled;
    private VoiceServerManager mVoiceServerManager;
    private AudioChannel mAudioChannel;
    private AudioKernel mAudioKernel = new AudioKernel();
    private Handler mCallbackHandler;
    /**
     * Together with `mInnerStopSpeak`, records whether the last exit and stop came from inside
     * this class. `onChannelStarted` resumes the mic only when both are true.
     */
    private boolean mInnerExitRoom = false;
    private boolean mInnerStopSpeak = false;
    private long mUserId;
    private long mUpdateVolumeIntervalMillis = 300L;       // 300毫秒
    private SparseArray<WGXVolumeUpdateListener> mVolumeUpdateListeners =
            new SparseArray<WGXVolumeUpdateListener>();
    private Map<Long, Integer> mUserVolumes = new HashMap<Long, Integer>();
    /**
     * Built on the looper of the constructing thread. Each message runs `updateUserVolume`, which
     * posts the next message itself, forming a polling loop at `mUpdateVolumeIntervalMillis`.
     */
    private Handler mVolumeUpdateHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            updateUserVolume();
            return true;
        }
    });

    /**
     * Last room and ticket given to `innerJoinRoom`. The connectivity callback reuses them to
     * rejoin.
     */
    private long mOrgRoomId;
    private WGXAudioTicket mOrgTicket;
    private SystemEventWatcher.Callback mCallback;

    public WGXAudioErrorCode init(int appId, Context context) {
        if (context == null) {
            WGXLogger.logError(TAG, "init failed:context == null");
            return WGXAudioErrorCode.ERROR_CODE_INVALID_PARAM;
        }
        if (appId == 0) {
            WGXLogger.logError(TAG, "init failed:appId == 0");
            return WGXAudioErrorCode.ERROR_CODE_INVALID_PARAM;
        }
        // A repeated `init` reports OK without restarting the server manager or the kernel.
        if (isInitialized()) {
            WGXLogger.logError(TAG, "init failed:duplicate initial");
            return WGXAudioErrorCode.ERROR_CODE_OK;
        }
        mVoiceServerManager = new VoiceServerManager();
        mVoiceServerManager.start(appId);
        WGXLogger.logWarn(TAG, "init:appId=" + appId);

        // The kernel gets the context from `ContextHolder`, not the `context` argument, which is
        // only checked for null.
        mAudioKernel.start(ContextHolder.getContext(), 1, 1);
        mAudioKernel.setNetworkSink(this);
        mAudioKernel.setSpeechNotify(this);
        mAudioKernel.setJitterDelay(1000, 600, 2000);
        // All four processing features start enabled; callers can change them later through the
        // public toggles.
        enableVAD(true);
        enableAEC(true);
        enableNS(true);
        enableAGC(true);

        // On any connectivity broadcast, if a network is present and a room is recorded, it
        // rejoins with `fromInner` true. That keeps `mRoomId` and `mIsMicEnabled`, so speaking can
        // resume once the new channel starts.
        mCallback = new SystemEventWatcher.Callback() {
            @Override
            public void onEvent(Intent intent) {
                NetworkType networkType = NetworkUtils.getNetworkType(ContextHolder.getContext());
                if (networkType.ordinal() != NetworkType.NETWORK_NO.ordinal() && mRoomId != ILLEGAL_ROOM_ID) {
                    innerJoinRoom(mOrgRoomId, mOrgTicket, true);
                }
            }
        };
        SystemEventWatcher.addConnectivityListener(mCallback);
        return WGXAudioErrorCode.ERROR_CODE_OK;
    }

    /**
     * Stopping and nulling the server manager makes `isInitialized` false, so a later `init` runs
     * in full again. It does not exit a joined room.
     */
    public void unInit() {
        if (mVoiceServerManager != null) {
            mVoiceServerManager.stop();
            mVoiceServerManager = null;
        }
        if (mCallback != null)
            SystemEventWatcher.removeListener(mCallback);
        mVolumeUpdateListeners.clear();
    }

    public boolean isInitialized() {
        return mVoiceServerManager != null;
    }

    public void setTestEnv(boolean isTestEnv) {
        mIsTestEnv = isTestEnv;
    }

    public boolean isTestEnv() {
        return mIsTestEnv;
    }

    public void setUserId(long userId) {
        WGXLogger.logWarn(TAG, "setUserId:userId=" + userId);
        this.mUserId = userId;
        mAudioKernel.setUserId(String.valueOf(userId));
    }

    public void setAudioQuality(WGXAudioQuality quality) {
        WGXLogger.logWarn(TAG, "setAudioConfig:quality=" + quality);
        mAudioKernel.configureFormat(quality.sampleRate, quality.channels);
    }

    public void setAudioEventListener(WGXAudioEventListener listener) {
        WGXLogger.logWarn(TAG, "setAudioEventListener");
        // Each call replaces the handler. Messages already queued on the old handler still go to
        // the old listener.
        mCallbackHandler = new CallbackHandler(listener);
    }

    public void setVolumeUpdateIntervalMillis(long millis) {
        // Zero or negative values are ignored. A new value applies from the next scheduled poll.
        if (millis > 0) {
            mUpdateVolumeIntervalMillis = millis;
        }
    }

    public void addVolumeUpdatedListener(WGXVolumeUpdateListener l) {
        if (l != null) {
            // Listeners are keyed by `hashCode`, so adding the same listener twice keeps one
            // entry. Polling runs at once so the new listener gets values without waiting.
            mVolumeUpdateListeners.put(l.hashCode(), l);
            updateUserVolume();
        }
    }

    public void removeVolumeUpdatedListener(WGXVolumeUpdateListener l) {
        if (l != null) {
            mVolumeUpdateListeners.remove(l.hashCode());
        }
    }

    /**
     * OK here only means the server lookup was issued. The outcome of the join arrives later as a
     * host event.
     */
    public WGXAudioErrorCode joinRoom(long roomId, WGXAudioTicket ticket) {
        return innerJoinRoom(roomId, ticket, false);
    }

    public WGXAudioErrorCode startSpeak() {
        if (mAudioChannel == null || !mAudioChannel.isConnected()) {
            WGXLogger.logError(TAG, "startSpeak failed:not in the room");
            return WGXAudioErrorCode.ERROR_CODE_NOT_IN_THE_ROOM;
        }
        WGXLogger.logWarn(TAG, "startSpeak");
        // `mIsMicEnabled` is set before the kernel call, so `isSpeaking` reflects the request
        // rather than the device state.
        mIsMicEnabled = true;
        mAudioKernel.enableMic(true);
        return WGXAudioErrorCode.ERROR_CODE_OK;
    }

    public WGXAudioErrorCode stopSpeak() {
        return innerStopSpeak(false);
    }

    public boolean isSpeaking() {
        return mIsMicEnabled;
    }

    public WGXAudioErrorCode startBGM(String path, boolean playback) {
        WGXLogger.logWarn(TAG, "startBGM path=" + path + " repeat=" + playback);
        if (mAudioChannel == null || !mAudioChannel.isConnected()) {
            WGXLogger.logError(TAG, "startSpeak failed:not in the room");
            return WGXAudioErrorCode.ERROR_CODE_NOT_IN_THE_ROOM;
        }
        mAudioKernel.startBgm(path, playback);
        return WGXAudioErrorCode.ERROR_CODE_OK;
    }

    public void stopBGM() {
        WGXLogger.logWarn(TAG, "stopBGM");
        mAudioKernel.stopBgm();
    }

    public WGXAudioErrorCode pauseBGM() {
        WGXLogger.logWarn(TAG, "pauseBGM");
        mAudioKernel.pauseBgm();
        return WGXAudioErrorCode.ERROR_CODE_OK;
    }

    public WGXAudioErrorCode resumeBGM() {
        if (mAudioChannel == null || !mAudioChannel.isConnected()) {
            WGXLogger.logError(TAG, "startSpeak failed:not in the room");
            return WGXAudioErrorCode.ERROR_CODE_NOT_IN_THE_ROOM;
        }
        WGXLogger.logWarn(TAG, "resumeBGM");
        mAudioKernel.resumeBgm();
        return WGXAudioErrorCode.ERROR_CODE_OK;
    }

    /**
     * The percentage goes through the kernel's generic invoke call. The returned array is not
     * read.
     */
    public void setBGMVolume(int percent) {
        int extrMode = 1015;
        int[] retData = new int[4];
        mAudioKernel.invoke(extrMode, percent, 0, retData);
    }

    public void setMicVolume(int volume) {
        WGXLogger.logWarn(TAG, "setMicVolume:volume=" + volume);
        int extraMode = 1018;
        int[] retData = new int[4];
        mAudioKernel.invoke(extraMode, volume, 0, retData);
    }

    public int getMicVolume() {
        WGXLogger.logWarn(TAG, "getMicVolume");
        return mAudioKernel.getMicVolume();
    }

    public void setSpeakerVolume(int volume) {
        WGXLogger.logWarn(TAG, "setSpeakerVolume");
        mAudioKernel.setSpeakerVolume(volume);
    }

    public int getSpeakerVolume() {
        return mAudioKernel.getSpeakerVolume();
    }

    public void enableAEC(boolean enable) {
        WGXLogger.logWarn(TAG, "enableAEC:enable=" + enable);
        mAudioKernel.enableAec(enable);
    }

    public void enableNS(boolean enable) {
        WGXLogger.logWarn(TAG, "enableNS:enable=" + enable);
        mAudioKernel.enableNs(enable);
    }

    public void enableVAD(boolean enable) {
        WGXLogger.logWarn(TAG, "enableVAD:enable=" + enable);
        mAudioKernel.enableVad(enable);
    }

    public void enableAGC(boolean enable) {
        WGXLogger.logWarn(TAG, "enableAGC:enable=" + enable);
        mAudioKernel.enableAgc(enable);
    }

    public WGXAudioErrorCode exitRoom() {
        return innerExitRoom(false);
    }

    /**
     * Returns null, not an empty array, when the kernel reports no users. `Long.parseLong` throws
     * `NumberFormatException` if the kernel returns a non-numeric id.
     */
    public long[] getUserIds() {
        long[] ids = null;

        String[] strIds = mAudioKernel.getUserIds();
        if (strIds != null && strIds.length != 0) {
            ids = new long[strIds.length];
            for (int i = 0; i < strIds.length; i++) {
                ids[i] = Long.parseLong(strIds[i]);
            }
        }
        return ids;
    }

    public int getUserVolumeDB(long userId) {
        return mAudioKernel.getUserVolumeDb(String.valueOf(userId));
    }

    /**
     * With `fromInner` false (a user exit), both `mRoomId` and `mIsMicEnabled` are cleared. With
     * true, both are kept so a rejoin can restore them. The mic is stopped before the channel,
     * then BGM is stopped and the kernel paused until `onChannelStarted` restarts it.
     */
    private WGXAudioErrorCode innerExitRoom(boolean fromInner) {
        WGXLogger.logWarn(TAG, "exitRoom");
        innerStopSpeak(fromInner);
        if (mAudioChannel != null) {
            mAudioChannel.stop();
        }
        if (!fromInner)
            mRoomId = ILLEGAL_ROOM_ID;
        mInnerExitRoom = fromInner;
        stopBGM();
        mAudioKernel.pause();
        return WGXAudioErrorCode.ERROR_CODE_OK;
    }

    private WGXAudioErrorCode innerJoinRoom(long roomId, WGXAudioTicket ticket, boolean fromInner) {
        // Room id 0 and a null ticket are rejected before any state changes. So is a ticket with
        // an empty `sk` or `sign`.
        if (roomId == 0 || ticket == null) {
            WGXLogger.logError(TAG, "joinRoom failed:roomId == 0 || ticket == null");
            return WGXAudioErrorCode.ERROR_CODE_INVALID_PARAM;
        }
        if (TextUtils.isEmpty(ticket.sk) || TextUtils.isEmpty(ticket.sign)) {
            WGXLogger.logError(TAG, "joinRoom failed:invalid ticket");
            return WGXAudioErrorCode.ERROR_CODE_INVALID_TICKET;
        }
        // Saved before the old channel is torn down, so a connectivity rejoin uses this ticket
        // even if the new start fails.
        mOrgRoomId = roomId;
        mOrgTicket = ticket;
        // Any current channel is stopped first. On a user join this resets `mRoomId` to the
        // sentinel until the new channel starts.
        innerExitRoom(fromInner);
        WGXLogger.logWarn(TAG, "joinRoom:roomId=" + roomId);
        return initAndStartAudioChannel(roomId, ticket);
    }

    private WGXAudioErrorCode innerStopSpeak(boolean fromInner) {
        WGXLogger.logWarn(TAG, "stopSpeak");
        // An internal stop leaves `mIsMicEnabled` alone so the speaking intent survives. The
        // kernel mic is switched off in both cases.
        if (!fromInner)
            mIsMicEnabled = false;
        mInnerStopSpeak = fromInner;
        mAudioKernel.enableMic(false);
        return WGXAudioErrorCode.ERROR_CODE_OK;
    }

    private boolean isInRoom() {
        return mAudioChannel != null && mAudioChannel.isConnected();
    }

    /**
     * The map is cleared first. When not in a room or no listeners exist, the method returns
     * without rescheduling, which ends the loop until `onChannelStarted` or
     * `addVolumeUpdatedListener` calls it again. Example: kernel ids ["0","42"] and `mUserId` 7
     * give {42: dB, 7: dB}, with 0 skipped. Every listener receives this same map instance, which
     * the next poll clears.
     */
    private void updateUserVolume() {
        mUserVolumes.clear();
        if (!isInRoom() || mVolumeUpdateListeners.size() <= 0) {
            return;
        }

        long[] userIds = getUserIds();
        if (userIds != null && userIds.length > 0) {
            for (int i = 0; i < userIds.length; i++) {
                if (userIds[i] > 0) {
                    int volume = getUserVolumeDB(userIds[i]);
                    mUserVolumes.put(userIds[i], volume);
                }
            }
        }
        if (mUserId > 0) {
            int volume = getUserVolumeDB(mUserId);
            mUserVolumes.put(mUserId, volume);
        }

        for (int i = 0; i < mVolumeUpdateListeners.size(); i++) {
            WGXVolumeUpdateListener l = mVolumeUpdateListeners.valueAt(i);
            if (l != null)
                l.onVolumeUpdate(mUserVolumes);
        }
        mVolumeUpdateHandler.sendEmptyMessageDelayed(1, mUpdateVolumeIntervalMillis);
    }

    private WGXAudioErrorCode initAndStartAudioChannel(final long roomId, final WGXAudioTicket ticket) {
        // The user id is checked before any lookup, so a missing id fails synchronously. Anything
        // after this returns OK, and failures are reported through events.
        if (mUserId == 0) {
            WGXLogger.logError(TAG, "initAndStartAudioChannel failed:userId not set");
            return WGXAudioErrorCode.ERROR_CODE_USER_ID_NOT_SET;
        }
        mVoiceServerManager.acquireServer(new VoiceServerManager.Callback() {
            @Override
            public void onResult(boolean success, VoiceServerManager.ServerAddress serverAddress) {
                // A new channel is built only from a successful lookup with an address. Otherwise
                // the host gets event 2 with the requested room id.
                if (success && serverAddress != null) {
                    mAudioChannel = new AudioChannel.Builder()
                            .setRoomId(roomId)
                            .setServerIp(serverAddress.host)
                            .setServerPort(serverAddress.port)
                            .setUin(mUserId)
                            .setAuthKey(ticket.sk)
                            .setAuthToken(ticket.sign)
                            .setCallback(AudioManager.this)
                            .build();
                    mAudioChannel.start();
                } else {
                    WGXLogger.logError(TAG, "initAndStartAudioChannel failed:no voice server address");
                    sendEventToHost(2, roomId);
                }
            }
        });
        return WGXAudioErrorCode.ERROR_CODE_OK;
    }

    @Override
    public void onChannelStarted(long roomId) {
        // The room is recorded only here. The kernel, paused by `innerExitRoom`, is restarted
        // before event 1 reports the room id.
        mRoomId = roomId;
        mAudioKernel.restart();
        sendEventToHost(1, mRoomId);
        // Speaking resumes only if both the exit and the stop were internal and the caller still
        // wants to speak.
        if (mInnerExitRoom && mInnerStopSpeak) {
            if (mIsMicEnabled)
                startSpeak();
        }
        updateUserVolume();
    }

    @Override
    public void onDataReceived(byte[] data, long userId, int serviceType) {
        // User ids are turned into strings to match the kernel's string ids. The service type is
        // narrowed to `short`.
        mAudioKernel.receiveNetPacket(data, data.length, String.valueOf(userId), (short) serviceType, 0);
    }

    @Override
    public void onEosReceived(long userId, int serviceType) {
        mAudioKernel.receiveEos(String.valueOf(userId), (short) serviceType);
    }

    @Override
    public void onChannelStop(ErrorCode errorCode, long roomId) {
        // On an error while speaking, the stop counts as internal, so `mIsMicEnabled` stays true
        // for the reconnect. Otherwise it is cleared.
        innerStopSpeak(errorCode != ErrorCode.ERROR_CODE_OK && mIsMicEnabled);
        stopBGM();
        mAudioChannel = null;
        // With no room recorded, the host gets event 2 with the channel's room id. Otherwise
        // socket errors map to event 3 and remote server errors to event 4. Any other code sends
        // no event.
        if (mRoomId == ILLEGAL_ROOM_ID) {
            sendEventToHost(2, roomId);
            return;
        }
        if (errorCode == ErrorCode.ERROR_CODE_SOCKET_ERROR) {
            sendEventToHost(3, null);
        } else if (errorCode == ErrorCode.ERROR_CODE_REMOTE_SERVER_ERROR) {
            sendEventToHost(4, null);
        }
    }

    @Override
    public int SendNetPacket(byte[] data, int serviceType, int len, int userId) {
        if (mAudioChannel != null) {
            mAudioChannel.sendAudioData(data, serviceType, len);
        }
        return 0;
    }


    @Override
    public int SendEOS(int serviceType) {
        if (mAudioChannel != null) {
            mAudioChannel.sendEos(serviceType);
        }
        return 0;
    }

    @Override
    public int SpeechNotify(int arg1, int arg2, int arg3) {
        return 0;
    }

    /**
     * Does nothing until an event listener is set. `obj` is a boxed room id or null.
     */
    private void sendEventToHost(int event, Object obj) {
        if (mCallbackHandler != null)
            mCallbackHandler.sendMessage(Message.obtain(mCallbackHandler, event, obj));
    }

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread raised
     * the event.
     */
    private static class CallbackHandler extends Handler {
        private WGXAudioEventListener listener;

        CallbackHandler(WGXAudioEventListener listener) {
            super(Looper.getMainLooper());
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listener != null)
                listener.onEvent2(msg.what, msg.obj);
        }
    }
}
