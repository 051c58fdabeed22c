package com.tencent.gamejoy.ui.video.videoplayer;

import android.view.View;

/**
 * VideoPlayerFragment's base view size, from API 11 on: passed on as onSizeChanged2.
 */
class ViewLayoutChangeListener implements View.OnLayoutChangeListener {

    final VideoPlayerFragment fragment;

    ViewLayoutChangeListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        fragment.onSizeChanged2(right - left, bottom - top, oldRight - oldLeft, oldBottom - oldTop);
    }
}
