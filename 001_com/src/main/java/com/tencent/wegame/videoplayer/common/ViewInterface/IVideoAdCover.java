/*
 * Contract for an ad cover view that takes the video builder, with callbacks for an ad being
 * skipped or finished.
 */
package com.tencent.wegame.videoplayer.common.ViewInterface;

import com.tencent.wegame.videoplayer.common.VideoBuilder;

public interface IVideoAdCover {

    void setVideoBuilder(VideoBuilder builder);

    public interface IVideoAdCoverListener {

        void onAdSkip();

        void onAdFinish();
    }
}
