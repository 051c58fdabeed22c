/*
 * Contract for a video player controller: playback commands and queries, UI toggles (mute, full
 * screen, danmaku, loading, recommendations) and callbacks from the player and the user.
 */
package com.tencent.wegame.videoplayer.common;

import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.wegame.videoplayer.common.config.UIconfig;
import com.tencent.wegame.videoplayer.common.data.VideoInfoUI;

public interface IVideoController {
    /**
     * Playback states that getVideoState reports and that VideoStateChangeEvent pairs.
     */
    enum VideoState{
        PLAY_START, PLAY_PAUSE, PLAY_IDLE, PLAY_END
    }

    /**
     * Mutable pair holding the state left and the state entered on one transition.
     */
    class VideoStateChangeEvent {
        public VideoState from;
        public VideoState to;

        public VideoStateChangeEvent(VideoState from, VideoState to) {
            this.from = from;
            this.to = to;
        }
    }

    VideoInfoUI getVideoInfo();

    VideoState getVideoState();

    void setResponseState(UIconfig.RESPANSESTATE state);

    void setMuted(boolean mute);

    void setFullScreen(boolean full);

    void play();

    void replay();

    void pause();

    void resume();

    /**
     * Takes an int position, while getCurrentPosition and getDuration return long.
     */
    void seekTo(int pos);

    long getCurrentPosition();

    long getDuration();

    void stop();

    void reset();

    void release();

    void onProgressChanged(int type, int progress, float percent);

    void showRecommend(int videoWidth, String title,
                       String imageUrl, TVK_NetVideoInfo.RecommadInfo recommadInfo);

    void showDanmaku();

    void hideDanmaku();

    void hideLoading();

    /** The controller's message 9: the video is near its end. */
    void onPlayNearEnd();

    /** The user touched the controller (a panel, the more button, a scroll). */
    void onUserInteraction();

    /** The write-danmaku button was tapped in landscape. */
    void writeDanmu();
}
