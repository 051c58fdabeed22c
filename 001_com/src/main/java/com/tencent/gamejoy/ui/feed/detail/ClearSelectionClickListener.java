/*
 * Clears the reply target when its view is clicked: replyTarget becomes null and replyIndex -1,
 * then onInviteDismissed is called.
 */
package com.tencent.gamejoy.ui.feed.detail;

import android.view.View;

class ClearSelectionClickListener implements View.OnClickListener {

    final FeedDetailActivity activity;

    ClearSelectionClickListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.replyTarget = null;
        activity.replyIndex = -1;
        activity.onInviteDismissed();
    }
}
