/*
 * Stores the player SDK app key and, on non-x86 CPUs only, sets up the SDK once. Setup routes the
 * SDK's log output to ILog with a "QQVideo_" tag prefix, then starts the SDK with the key and
 * turns off its debug mode.
 */
package com.tencent.wegame.videoplayer.common;

import android.content.Context;
import android.os.Looper;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.qqlive.mediaplayer.logic.PlayerSDKUtil;
import com.tencent.wegame.videoplayer.common.player.VideoPlayerUtils;

import pi.Log;

public class VideoInitHelper {

    private static String appKey;
    public static final String TAG = VideoInitHelper.class.getSimpleName();
    private static boolean initialized;

    private static void initSdk(Context context) {
        // The flag is set before the thread check, so any later call returns at once even if the
        // first call threw.
        if (initialized) return;
        initialized = true;
        // Initialization must run on the main thread; any other thread gets a RuntimeException.
        if (!Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            throw new RuntimeException("The Video Player must be initial in main thread");
        }

        // Each callback forwards to the matching ILog level and returns 0.
        Log.setOnLogLisener(new TVK_IMediaPlayer.OnLogListener() {
            @Override
            public int v(String tvk, String message) {
                ILog.v("QQVideo_" + tvk, message);
                return 0;
            }

            @Override
            public int d(String tvk, String message) {
                ILog.d("QQVideo_" + tvk, message);
                return 0;
            }

            @Override
            public int i(String tvk, String message) {
                ILog.i("QQVideo_" + tvk, message);
                return 0;
            }

            @Override
            public int w(String tvk, String message) {
                ILog.w("QQVideo_" + tvk, message);
                return 0;
            }

            @Override
            public int e(String tvk, String message) {
                ILog.e("QQVideo_" + tvk, message);
                return 0;
            }
        });

        PlayerSDKUtil.init(context, appKey);
        TVK_SDKMgr.setDebugEnable(false);
    }

    public static void init(Context context, String appKey) {
        // The key is stored first because initSdk reads it from the static field.
        VideoInitHelper.appKey = appKey;
        if (VideoPlayerUtils.isNonX86Cpu()) {
            initSdk(context);
        }
    }
}
