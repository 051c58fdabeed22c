// Stand-in for the Zego audio room SDK: its media player (background music), a plain player with no
// audio that reports start, pause, resume and stop to its callback on the main thread.
package com.zego.zegoavkit2;

import android.os.Handler;
import android.os.Looper;

public class ZegoMediaPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerCallback callback;

    public void init(int playerType) {
    }

    public void uninit() {
        callback = null;
    }

    public void setCallback(IZegoMediaPlayerCallback callback) {
        this.callback = callback;
    }

    public void start(String path, boolean repeat) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onPlayStart();
                }
            }
        });
    }

    public void pause() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onPlayPause();
                }
            }
        });
    }

    public void resume() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onPlayResume();
                }
            }
        });
    }

    public void stop() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onPlayStop();
                }
            }
        });
    }

    public void setVolume(int volume) {
    }
}
