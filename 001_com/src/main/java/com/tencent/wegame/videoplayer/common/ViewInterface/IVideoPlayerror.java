/*
 * Contract for an error view: it takes the video builder and the error codes with a message to
 * display, and reports back and retry clicks.
 */
package com.tencent.wegame.videoplayer.common.ViewInterface;

import com.tencent.wegame.videoplayer.common.VideoBuilder;

public interface IVideoPlayerror {

    void setVideoBuilder(VideoBuilder builder);

    void setIVideoPlayerrorListener(IVideoPlayerrorListener listener);

    void setModelWhatAndErrString(int what, int extra, String error);

    public interface IVideoPlayerrorListener {

        void onBackClick();

        void onRetryClick();
    }

}
