/*
 * Creates one process-wide Agora RtcEngine whose events arrive on this object, and relays each
 * engine callback to at most one optional listener. getInstance builds the helper lazily with
 * double-checked locking. The constructor creates the engine and turns on volume and audio-quality
 * reports. Most overrides log through TLog and then forward. Six of them forward without logging:
 * audio quality, volume indication, remote video state, stream message, active speaker and RTC
 * stats. destroy releases the engine and clears the singleton, so the next getInstance call builds
 * a fresh engine and helper.
 */
package com.tencent.wgroom;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

public class AgoraHelper extends IRtcEngineEventHandler {

    private static final String TAG = "AgoraHelper";
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed helper; destroy resets it to null.
     */
    private static volatile AgoraHelper instance = null;

    private Context appContext;
    /**
     * Engine created in the constructor; it becomes null after destroy, so getRtcEngine callers
     * must handle null.
     */
    private RtcEngine rtcEngine;
    /**
     * The single downstream listener; setting a new one replaces the old one, and while it is null
     * events are only logged or dropped.
     */
    @Nullable
    private IRtcEngineEventHandler eventHandler = null;

    /**
     * Only the application context is kept and given to the engine, so no Activity is retained.
     * Passing this as the handler routes every engine event to the overrides below.
     */
    private AgoraHelper(Context context) {
        appContext = context.getApplicationContext();
        rtcEngine =  RtcEngine.create(context.getApplicationContext(),context.getString(R.string.agora_app_id), this);
        // Asks the engine to report speaker volumes every 500 ms with a smoothing factor of 10;
        // those reports arrive in onAudioVolumeIndication.
        rtcEngine.enableAudioVolumeIndication(500, 10);
        rtcEngine.enableAudioQualityIndication(true);
    }

    /**
     * The context is used only by the call that creates the helper; later calls ignore it. The
     * outer null check skips the lock once the helper exists, and the inner check stops two racing
     * threads from each creating an engine.
     */
    public static AgoraHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AgoraHelper.class) {
                if (instance == null) {
                    instance = new AgoraHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Replaces any previous listener; passing null stops forwarding but keeps the engine alive.
     */
    public void setEventHandler(@Nullable IRtcEngineEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Every override below follows the same pattern: optionally log, then forward the unchanged
     * arguments only when a listener is set.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        TLog.e(TAG, "onJoinChannelSuccess channel = " + channel + " uid = " + uid + " elapsed = " + elapsed);
        if (eventHandler != null) {
            eventHandler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        TLog.e(TAG, "onRejoinChannelSuccess channel = " + channel + " uid = " + uid + " elapsed = " + elapsed);

        if (eventHandler != null) {
            eventHandler.onRejoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onWarning(int warn) {
        TLog.e(TAG, "onWarning warn = " + warn);
        if (eventHandler != null) {
            eventHandler.onWarning(warn);
        }
    }

    @Override
    public void onError(int err) {
        TLog.e(TAG, "onError err = " + err);
        if (eventHandler != null) {
            eventHandler.onError(err);
        }
    }

    @Override
    public void onApiCallExecuted(int error, String api, String result) {
        TLog.e(TAG, "onApiCallExecuted error = " + error + " api = " + api + " result = " + result);
        if (eventHandler != null) {
            eventHandler.onApiCallExecuted(error, api, result);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        // Serializes the whole stats object with Gson just for this log line, on each leave.
        TLog.e(TAG, "onLeaveChannel stats = " + new Gson().toJson(stats));
        if (eventHandler != null) {
            eventHandler.onLeaveChannel(stats);
        }
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        TLog.e(TAG, "onAudioRouteChanged routing = " + routing);
        if (eventHandler != null) {
            eventHandler.onAudioRouteChanged(routing);
        }
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        if (eventHandler != null) {
            eventHandler.onAudioQuality(uid, quality, delay, lost);
        }
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, final int totalVolume) {
        if (eventHandler != null) {
            eventHandler.onAudioVolumeIndication(speakers, totalVolume);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        TLog.e(TAG, "onUserJoined uid = " + uid + " elapsed = " + elapsed);
        if (eventHandler != null) {
            eventHandler.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        TLog.e(TAG, "onUserOffline uid = " + uid + " reason = " + reason);
        if (eventHandler != null) {
            eventHandler.onUserOffline(uid, reason);
        }
    }

    /**
     * Network quality callbacks log at verbose level, unlike the error-level logs used elsewhere.
     */
    @Override
    public void onLastmileQuality(int quality) {
        TLog.v(TAG, "onLastmileQuality quality = " + quality);
        if (eventHandler != null) {
            eventHandler.onLastmileQuality(quality);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        TLog.v(TAG, "onNetworkQuality uid = " + uid + " txQuality = " + txQuality + " rxQuality = " + rxQuality);
        if (eventHandler != null) {
            eventHandler.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state) {
        if (eventHandler != null) {
            eventHandler.onRemoteVideoStateChanged(uid, state);
        }
    }

    @Override
    public void onConnectionInterrupted() {
        TLog.e(TAG, "onConnectionInterrupted");
        if (eventHandler != null) {
            eventHandler.onConnectionInterrupted();
        }
    }

    @Override
    public void onConnectionLost() {
        TLog.e(TAG, "onConnectionLost");
        if (eventHandler != null) {
            eventHandler.onConnectionLost();
        }
    }

    @Override
    public void onConnectionBanned() {
        TLog.e(TAG, "onConnectionBanned");
        if (eventHandler != null) {
            eventHandler.onConnectionBanned();
        }
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        if (eventHandler != null) {
            eventHandler.onStreamMessage(uid, streamId, data);
        }
    }

    @Override
    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
        TLog.e(TAG, "onStreamMessageError uid = " + uid + " streamId = " + streamId + " error = " + error + " missed = " + missed + " cached = " + cached);
        if (eventHandler != null) {
            eventHandler.onStreamMessageError(uid, streamId, error, missed, cached);
        }
    }

    @Override
    public void onActiveSpeaker(int uid) {
        if (eventHandler != null) {
            eventHandler.onActiveSpeaker(uid);
        }
    }

    @Override
    public void onRequestToken() {
        TLog.e(TAG, "onRequestToken");
        if (eventHandler != null) {
            eventHandler.onRequestToken();
        }
    }

    @Override
    public void onAudioMixingFinished() {
        TLog.e(TAG, "onAudioMixingFinished");
        if (eventHandler != null) {
            eventHandler.onAudioMixingFinished();
        }
    }

    @Override
    public void onAudioEffectFinished(int soundId) {
        // Logs without the soundId; the id is still forwarded.
        TLog.e(TAG, "onAudioEffectFinished");
        if (eventHandler != null) {
            eventHandler.onAudioEffectFinished(soundId);
        }
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        TLog.e(TAG, "onFirstRemoteAudioFrame uid = " + uid + " elapsed = " + elapsed);
        if (eventHandler != null) {
            eventHandler.onFirstRemoteAudioFrame(uid, elapsed);
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        TLog.e(TAG, "onUserMuteAudio uid = " + uid + " muted = " + muted);
        if (eventHandler != null) {
            eventHandler.onUserMuteAudio(uid, muted);
        }
    }

    @Override
    public void onRtcStats(RtcStats rtc_stats) {
        if (eventHandler != null) {
            eventHandler.onRtcStats(rtc_stats);
        }
    }

    /**
     * Lets callers tear the engine down without calling getInstance, which would otherwise build a
     * new engine just to destroy it.
     */
    public static boolean isInstanceCreated() {
        return instance != null;
    }

    /**
     * The listener is cleared before the engine is destroyed, so no event is forwarded during
     * teardown. Clearing instance makes the next getInstance create a new engine. Anyone still
     * holding this object sees a null engine.
     */
    public void destroy() {
        TLog.e(TAG, "destroy");
        eventHandler = null;
        RtcEngine.destroy();
        rtcEngine = null;
        instance = null;
    }

    @Nullable
    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }
}
