/*
 * Makes the tapped comment or reply the reply target; list positions are one ahead of adapter
 * indexes, so position 3 selects item 2 and position 0 is ignored.
 */
package com.tencent.gamejoy.ui.feed.detail;

import android.view.View;
import android.widget.AdapterView;

class FeedItemClickListener implements AdapterView.OnItemClickListener {

    final FeedDetailActivity activity;

    FeedItemClickListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int selectPosition = position - 1;
        if (position > 0) {
            activity.replyIndex = selectPosition;
            activity.replyTarget = activity.commentAdapter.getItem(activity.replyIndex);
            activity.onInviteDismissed();
        }
    }
}
