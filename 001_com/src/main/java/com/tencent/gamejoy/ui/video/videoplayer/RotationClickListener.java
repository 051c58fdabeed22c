package com.tencent.gamejoy.ui.video.videoplayer;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

/**
 * VideoPlayerFragment's rotation icon: asks for the other orientation. It is clickable only while
 * center play is enabled.
 */
class RotationClickListener implements View.OnClickListener {

    final VideoPlayerFragment fragment;

    RotationClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.playerInfo.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
