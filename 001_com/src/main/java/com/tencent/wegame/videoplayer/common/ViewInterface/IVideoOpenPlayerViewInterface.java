/*
 * Contract for an open-player view that takes the video builder and an image URL, and reports back
 * and replay clicks to its listener.
 */
package com.tencent.wegame.videoplayer.common.ViewInterface;

import com.tencent.wegame.videoplayer.common.VideoBuilder;

public interface IVideoOpenPlayerViewInterface {

    void setVideoBuilder(VideoBuilder builder);

    void setIVideoOpenPlayerViewListener(IVideoOpenPlayerViewListener listener);

    void setVideoImageUrl(String imageUrl);

    public interface IVideoOpenPlayerViewListener {

        void onBackClick();

        void onReplayClick();
    }
}
