/*
 * Contract for the view shown when playback completes: it takes the video builder and reports back
 * and replay clicks to one listener.
 */
package com.tencent.wegame.videoplayer.common.ViewInterface;

import com.tencent.wegame.videoplayer.common.VideoBuilder;

public interface IVideoCompleteViewInterface {

    void setVideoBuilder(VideoBuilder builder);

    void setIVideoCompleteViewListener(IVideoCompleteViewListener listener);

    public interface IVideoCompleteViewListener {

        void onBackClick();

        void onReplayClick();
    }
}
