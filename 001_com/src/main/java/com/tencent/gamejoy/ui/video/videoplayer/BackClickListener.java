package com.tencent.gamejoy.ui.video.videoplayer;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final VideoTXPlayerFragment fragment;

    BackClickListener(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // The video view is hidden first, then the activity's normal back handling runs.
        fragment.videoView.setVisibility(View.GONE);
        fragment.getActivity().onBackPressed();
    }
}
