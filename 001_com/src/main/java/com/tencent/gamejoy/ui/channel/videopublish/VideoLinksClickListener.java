package com.tencent.gamejoy.ui.channel.videopublish;

import android.view.View;

/**
 * A tap on the empty link input offers a link found on the clipboard.
 */
class VideoLinksClickListener implements View.OnClickListener {

    final VideoChannelPublishActivity activity;

    VideoLinksClickListener(VideoChannelPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.linksInput.getText().toString().trim().length() == 0) {
            activity.resetFaceState();
        }
    }
}
