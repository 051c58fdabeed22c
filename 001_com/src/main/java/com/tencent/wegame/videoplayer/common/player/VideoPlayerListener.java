/*
 * Callbacks a player sends to its client: thumbnail capture results, preparation, progress as
 * played and total duration, buffering state, completion, errors and closing, most of them
 * carrying the current VideoInfoUI.
 */
package com.tencent.wegame.videoplayer.common.player;

import android.graphics.Bitmap;

import com.tencent.wegame.videoplayer.common.data.VideoInfoUI;

public interface VideoPlayerListener {
    public void onThumbnailCaptured(int result, int width, int height, Bitmap bmp);

    public void onVideoPrepared(VideoInfoUI videoInfo);

    public void onProgressChanged(VideoInfoUI videoInfo, long playedDuration,
            long totalDuration);

    public void onBufferingChanged(boolean percentage);

    public void onVideoCompleted(VideoInfoUI videoInfo);

    public void onVideoError(VideoInfoUI videoInfo);

    public void onVideoClosed(VideoInfoUI videoInfo);
}
