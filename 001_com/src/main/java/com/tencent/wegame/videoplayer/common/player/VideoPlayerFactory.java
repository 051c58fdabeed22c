/*
 * Builds the IVideoPlayer implementation, a TVKVideoPlayer, and hands it the builder when one is
 * given.
 */
package com.tencent.wegame.videoplayer.common.player;

import android.app.Activity;
import android.content.Context;

import com.tencent.wegame.videoplayer.common.VideoBuilder;

/**
 * Creates the underlying video player for an activity context.
 */

public class VideoPlayerFactory {

    public static IVideoPlayer createPlayer(Context context, VideoBuilder builder) {
        IVideoPlayer videoPlayer = null;
        // A context that is not an Activity yields null, so callers must handle a missing player.
        if (context instanceof Activity){
            videoPlayer = new TVKVideoPlayer((Activity)context);
            if(builder !=null){
                ((TVKVideoPlayer)videoPlayer).setVideoBuilder(builder);
            }
        }
        return videoPlayer;
    }

}
