package com.tencent.gamejoy.ui.guide.videoguide;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

/**
 * When the guide video has played to its end the guide moves on to the recommended channels, as
 * the skip button does.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoGuideFragment fragment;

    VideoCompletionListener(VideoGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        Activity activity = fragment.getActivity();
        activity.startActivity(new Intent(activity, RecommendChannelActivity.class));
        activity.finish();
    }
}
