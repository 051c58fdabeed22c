/*
 * Contract for a "more" panel view: it takes the builder, opens on request, and tells its listener
 * a chosen time value or a response state such as a back click.
 */
package com.tencent.wegame.videoplayer.common.ViewInterface;

import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.config.UIconfig;

public interface IVideoShowMoreViewInterface {

    void setVideoBuilder(VideoBuilder builder);

    void setVideoShowMoreViewListener(VideoShowMoreViewListener listener);

    void showMorePanel();

    interface VideoShowMoreViewListener {
        void onTimeSelected(long time);

        void onResponseState(UIconfig.RESPANSESTATE backClick);
    }
}
