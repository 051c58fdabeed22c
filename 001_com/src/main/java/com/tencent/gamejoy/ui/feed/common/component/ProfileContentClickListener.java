/*
 * Sends a click anywhere on a profile content area to that area's feed click listener as a
 * PROFILE_CONTENT event, passing the area's feed data rather than a view tag.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.view.View;

class ProfileContentClickListener implements View.OnClickListener {

    final ProfileFeedContent content;

    ProfileContentClickListener(ProfileFeedContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        if (content.feedClickListener != null) {
            content.feedClickListener.onFeedElementClick(v,
                    FeedView.FeedElement.PROFILE_CONTENT, content.feedData);
        }
    }
}
