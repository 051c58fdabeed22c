package com.tencent.gamejoy.ui.video.live;

import android.view.View;

import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

/**
 * The anchor's avatar in the live room header: opens the anchor's profile (the User in its tag).
 */
class AvatarClickListener implements View.OnClickListener {

    final VideoLiveDetailHeaderPanel panel;

    AvatarClickListener(VideoLiveDetailHeaderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        User user = (User) v.getTag();
        if (user != null) {
            PersonCenterActivity.start(panel.context, user.uid);
        }
    }
}
