// Stand-in for the YouMe voice engine: a plain engine with no audio. Init, joining and leaving
// succeed locally and report their events to the callback on the main thread; the other calls are
// accepted.
package com.youme.voiceengine;

import android.os.Handler;
import android.os.Looper;

public class api {
    /** Event types reported to onEvent. */
    private static final int YOUME_EVENT_INIT_OK = 0;
    private static final int YOUME_EVENT_JOIN_OK = 2;
    private static final int YOUME_EVENT_LEAVED_ALL = 5;
    /** Return code of a call made before init. */
    private static final int YOUME_ERROR_NOT_INIT = -2;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static YouMeCallBackInterface callback;
    private static boolean inited;
    private static String channelId;

    public static void SetCallback(YouMeCallBackInterface callBackInterface) {
        callback = callBackInterface;
    }

    public static int init(String appKey, String appSecret, int serverRegionId, String extServerRegionName) {
        inited = true;
        onEvent(YOUME_EVENT_INIT_OK, null, null);
        return 0;
    }

    public static boolean isInited() {
        return inited;
    }

    public static int unInit() {
        inited = false;
        channelId = null;
        return 0;
    }

    public static int joinChannelSingleMode(String userId, String roomId, int userRole) {
        if (!inited) {
            return YOUME_ERROR_NOT_INIT;
        }
        channelId = roomId;
        onEvent(YOUME_EVENT_JOIN_OK, roomId, userId);
        return 0;
    }

    public static int leaveChannelAll() {
        if (!inited) {
            return YOUME_ERROR_NOT_INIT;
        }
        if (channelId != null) {
            onEvent(YOUME_EVENT_LEAVED_ALL, channelId, null);
            channelId = null;
        }
        return 0;
    }

    public static int setUserRole(int userRole) {
        return inited ? 0 : YOUME_ERROR_NOT_INIT;
    }

    public static void setVolume(int volume) {
    }

    public static void setSpeakerMute(boolean mute) {
    }

    public static void setMicrophoneMute(boolean mute) {
    }

    public static void setReleaseMicWhenMute(boolean enabled) {
    }

    public static void setVadCallbackEnabled(boolean enabled) {
    }

    public static void setMicLevelCallback(int maxLevel) {
    }

    public static void setAutoSendStatus(boolean autoSend) {
    }

    public static void setHeadsetMonitorOn(boolean micEnabled, boolean bgmEnabled) {
    }

    public static int playBackgroundMusic(String path, boolean repeat) {
        return 0;
    }

    public static int pauseBackgroundMusic() {
        return 0;
    }

    public static int resumeBackgroundMusic() {
        return 0;
    }

    public static int stopBackgroundMusic() {
        return 0;
    }

    public static void setBackgroundMusicVolume(int volume) {
    }

    private static void onEvent(final int eventType, final String channel, final Object param) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onEvent(eventType, 0, channel, param);
                }
            }
        });
    }
}
