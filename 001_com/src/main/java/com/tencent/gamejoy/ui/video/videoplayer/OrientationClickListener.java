package com.tencent.gamejoy.ui.video.videoplayer;

import android.content.pm.ActivityInfo;
import android.view.View;

class OrientationClickListener implements View.OnClickListener {

    final VideoTXPlayerFragment fragment;

    OrientationClickListener(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // orientation 1 (portrait) requests landscape and 2 (landscape) requests portrait; any
        // other value does nothing. orientation itself is not changed here.
        if (fragment.playerInfo.orientation == 1) {
        	fragment.getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (fragment.playerInfo.orientation == 2) {
        	fragment.getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
