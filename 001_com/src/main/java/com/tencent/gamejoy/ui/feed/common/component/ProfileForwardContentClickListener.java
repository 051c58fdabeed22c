/*
 * Sends a click on a forwarded profile feed area to that area's feed click listener as a
 * PROFILE_FORWARD_CONTENT event, passing the area's feed data; nothing happens when no listener is
 * set.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.view.View;

class ProfileForwardContentClickListener implements View.OnClickListener {

    final ProfileFeedForwardContent content;

    ProfileForwardContentClickListener(ProfileFeedForwardContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        if (content.feedClickListener != null) {
            content.feedClickListener.onFeedElementClick(v,
                    FeedView.FeedElement.PROFILE_FORWARD_CONTENT, content.feedData);
        }
    }
}
