/*
 * Declares the player contract: register a VideoPlayerListener, open a video by id or URL with a
 * VideoType and a map of extra parameters, control playback and mute, and attach the player's
 * output to a container view.
 */
package com.tencent.wegame.videoplayer.common.player;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;

public interface IVideoPlayer {

    interface OnVideoSizeChangedListener {
        public void onVideoSizeChanged(IVideoPlayer mp, int width, int height);
    }

    interface SendDanmuCallback {
    }


    void setPlayerListener(VideoPlayerListener listener);

    void openVideo(Context activityContext, final String mVid, final String videoToBeOpenedUrl, VideoPlayerType.VideoType type, HashMap<String, Object> additionalParams);

    void pausePlayback();

    void resumePlayback();

    void startPlayback();

    void stopPlayback();

    void setMuted(boolean flag);

    void attachToView(ViewGroup mMediaPlayerContainer);

}
