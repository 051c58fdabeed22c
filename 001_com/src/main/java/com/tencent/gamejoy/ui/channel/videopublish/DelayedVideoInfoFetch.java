package com.tencent.gamejoy.ui.channel.videopublish;

/**
 * Shortly after the page resumes without a link: offers a video link found on the clipboard.
 */
class DelayedVideoInfoFetch implements Runnable {

    final VideoChannelPublishActivity activity;

    DelayedVideoInfoFetch(VideoChannelPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.resetFaceState();
        }
    }
}
