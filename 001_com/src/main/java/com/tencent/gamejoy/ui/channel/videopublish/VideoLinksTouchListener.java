package com.tencent.gamejoy.ui.channel.videopublish;

import android.view.MotionEvent;
import android.view.View;

/**
 * The link input starts unfocusable; a touch makes it editable. The touch itself goes on.
 */
class VideoLinksTouchListener implements View.OnTouchListener {

    final VideoChannelPublishActivity activity;

    VideoLinksTouchListener(VideoChannelPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity.linksInput.isEnabled()) {
            activity.linksInput.setFocusable(true);
            activity.linksInput.setFocusableInTouchMode(true);
        }
        return false;
    }
}
