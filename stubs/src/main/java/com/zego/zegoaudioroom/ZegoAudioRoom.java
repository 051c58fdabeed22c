// Stand-in for the Zego audio room SDK: a plain room with no audio. Login and publishing succeed
// locally and report to the callback and the publisher delegate on the main thread; the device and
// volume calls are accepted.
package com.zego.zegoaudioroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class ZegoAudioRoom {
    private static String userId;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean inited;
    private String roomId;
    private String publishStreamId;
    private ZegoAudioLivePublisherDelegate publisherDelegate;

    public static void setBusinessType(int type) {
    }

    public static void setAudioDeviceMode(int mode) {
    }

    public static void setUser(String id, String name) {
        userId = id;
    }

    public static void setUseTestEnv(boolean useTestEnv) {
    }

    public static void setVerbose(boolean verbose) {
    }

    public boolean initWithAppId(long appId, byte[] appSign, Context context) {
        inited = true;
        return true;
    }

    public boolean unInit() {
        inited = false;
        roomId = null;
        publishStreamId = null;
        return true;
    }

    public void setManualPublish(boolean manual) {
    }

    public void setAudioPublisherDelegate(ZegoAudioLivePublisherDelegate delegate) {
        publisherDelegate = delegate;
    }

    public void setAudioRoomDelegate(ZegoAudioRoomDelegate delegate) {
    }

    public void setAudioPlayerDelegate(ZegoAudioLivePlayerDelegate delegate) {
    }

    public void setAudioLiveEventDelegate(ZegoAudioLiveEventDelegate delegate) {
    }

    public void setAudioDeviceEventDelegate(ZegoAudioDeviceEventDelegate delegate) {
    }

    public void setAudioRecordDelegate(ZegoAudioRecordDelegate delegate) {
    }

    public void setAudioPrepareDelegate(ZegoAudioPrepareDelegate delegate) {
    }

    public void setAudioAVEngineDelegate(ZegoAudioAVEngineDelegate delegate) {
    }

    public void setLatencyMode(int mode) {
    }

    public void setAudioBitrate(int bitrate) {
    }

    public void enableDTX(boolean enable) {
    }

    public void enableAEC(boolean enable) {
    }

    public void enableAECWhenHeadsetDetected(boolean enable) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableNoiseSuppress(boolean enable) {
    }

    public void enableAux(boolean enable) {
    }

    /**
     * False before initWithAppId; otherwise the result (0) reaches the callback on the main thread.
     */
    public boolean loginRoom(String roomId, final ZegoLoginAudioRoomCallback callback) {
        if (!inited) {
            return false;
        }
        this.roomId = roomId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoginCompletion(0);
            }
        });
        return true;
    }

    public boolean logoutRoom() {
        roomId = null;
        publishStreamId = null;
        return true;
    }

    /**
     * Publishes this user's stream in the room joined; false when no room is joined.
     */
    public boolean startPublish() {
        if (roomId == null) {
            return false;
        }
        publishStreamId = "s-" + roomId + "-" + userId;
        final String streamId = publishStreamId;
        final ZegoAudioLivePublisherDelegate delegate = publisherDelegate;
        if (delegate != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onPublishStateUpdate(0, streamId, new HashMap<String, Object>());
                }
            });
        }
        return true;
    }

    public boolean stopPublish() {
        publishStreamId = null;
        return true;
    }

    public boolean restartPublishStream() {
        return startPublish();
    }

    public boolean restartPlayStream(String streamId) {
        return roomId != null;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableMicDevice(boolean enable) {
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        return true;
    }

    public void setPlayVolume(int volume) {
    }

    public void setCaptureVolume(int volume) {
    }

    public void pauseAudioModule() {
    }

    public void resumeAudioModule() {
    }
}
