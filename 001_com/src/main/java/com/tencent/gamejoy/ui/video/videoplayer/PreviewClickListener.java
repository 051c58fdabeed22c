package com.tencent.gamejoy.ui.video.videoplayer;

import android.view.View;

/**
 * The preview image that VideoPlayerFragment shows in place of a failed network video: a tap
 * puts the player back and loads the video again.
 */
class PreviewClickListener implements View.OnClickListener {

    final VideoPlayerFragment fragment;

    PreviewClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        fragment.baseView.setVisibility(View.VISIBLE);
        fragment.setVideoSourcePath(fragment.playerInfo.sourcePath, fragment.playerInfo.sourceName);
    }
}
