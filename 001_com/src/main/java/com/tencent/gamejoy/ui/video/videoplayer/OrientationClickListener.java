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
        // screenMode 1 requests landscape and 2 requests portrait; any other value does nothing.
        // screenMode itself is not changed here.
        if (fragment.playerInfo.screenMode == 1) {
        	fragment.getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (fragment.playerInfo.screenMode == 2) {
        	fragment.getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
