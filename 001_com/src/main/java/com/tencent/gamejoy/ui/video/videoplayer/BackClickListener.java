/*
 * Click handler that hides the video view of the fragment it was built with, then hands the click
 * to that fragment's activity as a back press.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final VideoTXPlayerFragment fragment;
    final VideoPlayerFragment playerFragment;

    BackClickListener(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
        this.playerFragment = null;
    }

    BackClickListener(VideoPlayerFragment fragment) {
        this.fragment = null;
        this.playerFragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // Each constructor sets one fragment and nulls the other, so this branch runs only for the
        // VideoPlayerFragment constructor; otherwise fragment is the non-null one.
        if (playerFragment != null) {
            playerFragment.videoView.setVisibility(View.GONE);
            playerFragment.getActivity().onBackPressed();
            return;
        }
        fragment.videoView.setVisibility(View.GONE);
        fragment.getActivity().onBackPressed();
    }
}
